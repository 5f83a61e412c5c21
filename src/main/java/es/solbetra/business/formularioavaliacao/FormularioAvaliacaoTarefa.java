/*
 * A managed task that needs setSessao before executaTarefaGerenciada, because both the connection
 * and the entity name printed on each form come from the session. setIdTarefa supplies the number
 * in the file name; if it is never called, the name contains "null". On run it asks
 * SrhFormularioAvaliacaoBO for the servants matching the form and fails with
 * InconsistenciasException when there are none. It then appends one HTML block per servant while
 * updating progress, and converts the whole document to PDF bytes once at the end.
 */
package es.solbetra.business.formularioavaliacao;

import es.brucutu.front.ISessao;
import es.brucutu.model.Arquivo;
import es.brucutu.utils.TreatDate;
import es.brucutu.utils.pdf.ConverteHtmlParaPdf;
import es.common.business.gerenciadortarefas.InconsistenciasException;
import es.common.business.security.AuxSessionModel;
import es.common.gerenciadordetarefas.TarefaGerenciavelComConexao;
import es.common.gerenciadordetarefas.TpTarefaType;
import es.dao.Conexao;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorModel;

import java.util.List;

/**
 * Builds the evaluation forms (one section per servant of the chosen evaluation group) as a PDF.
 */
public class FormularioAvaliacaoTarefa implements TarefaGerenciavelComConexao {

	private FormularioAvaliacaoModelView formulario;
	private AuxSessionModel auxSession;
	private Integer idTarefa;
	/**
	 * Percent done; null until the first servant has been processed.
	 */
	private Integer progresso;
	private Arquivo arquivo;

	public FormularioAvaliacaoTarefa(FormularioAvaliacaoModelView formulario) {
		this.formulario = formulario;
	}

	@Override
	public void executaTarefaGerenciada() {
		try (Conexao conexao = new Conexao(auxSession)) {
			List<SrhServidorModel> servidores = new SrhFormularioAvaliacaoBO(conexao, auxSession).buscarServidoresParaAvaliacao(formulario);
			// An empty result fails the task with a message instead of producing an empty PDF.
			if (servidores.isEmpty()) {
				throw new InconsistenciasException("Nenhum servidor com grupo de avaliação encontrado para os filtros informados.");
			}

			StringBuilder html = new StringBuilder("<html><body>");
			int processados = 0;
			for (SrhServidorModel servidor : servidores) {
				html.append(montarFormulario(servidor));
				processados++;
				// Integer division rounds down, so 2 of 3 done gives 66, and the last servant
				// gives exactly 100.
				progresso = processados * 100 / servidores.size();
			}
			html.append("</body></html>");

			// The conversion runs only after the loop, so progress already reads 100 while the PDF
			// is still being built.
			arquivo = new Arquivo("FormularioAvaliacao_" + idTarefa + ".pdf", new ConverteHtmlParaPdf().converteParaByteArrayUTF8(html.toString()));
		}
	}

	private String montarFormulario(SrhServidorModel servidor) {
		StringBuilder html = new StringBuilder();
		// The entity name and every row value go through escapar; the labels are fixed text and
		// are written as they are.
		html.append("<p><b>").append(escapar(auxSession.getNomeEntidade())).append("</b></p>");
		html.append("<p><b>FORMULÁRIO DE AVALIAÇÃO</b></p>");
		html.append("<table border=\"1\" width=\"100%\">");
		// The group is read without a null check, while cargo and location fall back to an empty
		// cell.
		linha(html, "Grupo de Avaliação", servidor.getGrupoAvaliacao().getCodigo() + " - " + servidor.getGrupoAvaliacao().getDescricao());
		linha(html, "Matrícula", String.valueOf(servidor.getMatricula()));
		linha(html, "Nome", servidor.getNome());
		linha(html, "Cargo", servidor.getCargo() == null ? "" : servidor.getCargo().getNmCargo());
		linha(html, "Local de Exercício", servidor.getLocalExercicio() == null || servidor.getLocalExercicio().getLocal() == null ? "" : servidor.getLocalExercicio().getLocal().getNome());
		linha(html, "Data de Admissão", TreatDate.formatar(servidor.getDataInicio()));
		html.append("</table>");
		html.append("<p>Observações:</p>");
		html.append("<p>______________________________________________________________________________</p>");
		html.append("<p>______________________________________________________________________________</p>");
		html.append("<p>Data: ____/____/________</p>");
		html.append("<p>______________________________ &nbsp;&nbsp;&nbsp; ______________________________</p>");
		html.append("<p>Avaliador &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; Servidor</p>");
		html.append("<br/><br/>");
		return html.toString();
	}

	/**
	 * Writes one two-cell table row: the bold label followed by the escaped value.
	 */
	private static void linha(StringBuilder html, String rotulo, String valor) {
		html.append("<tr><td><b>").append(rotulo).append("</b></td><td>").append(escapar(valor)).append("</td></tr>");
	}

	/**
	 * '&' is replaced first so the entities added afterwards are not escaped again: 'A&B<1'
	 * becomes 'A&amp;B&lt;1'. Null gives an empty string.
	 */
	private static String escapar(String texto) {
		return texto == null ? "" : texto.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	@Override
	public TpTarefaType getTpTarefa() {
		return TpTarefaType.FORMULARIO_AVALIACAO;
	}

	@Override
	public String getParametros() {
		return formulario.getParametrosTarefa();
	}

	@Override
	public Arquivo getArquivoTarefa() {
		return arquivo;
	}

	@Override
	public Integer getProgresso() {
		return progresso;
	}

	@Override
	public void setSessao(ISessao sessao) {
		this.auxSession = (AuxSessionModel) sessao;
	}

	@Override
	public void setIdTarefa(Integer idTarefa) {
		this.idTarefa = idTarefa;
	}
}
