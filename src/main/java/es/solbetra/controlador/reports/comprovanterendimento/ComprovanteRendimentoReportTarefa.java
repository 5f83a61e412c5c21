/*
 * Runs as a managed task that builds the income statement file from the screen parameters.
 * setSessao must be called before executaTarefaGerenciada, because the session is passed to
 * ComprovanteRendimentoReportControlador. The file it returns is kept for getArquivoTarefa, and
 * getParametros builds the summary text from the same form.
 */
package es.solbetra.controlador.reports.comprovanterendimento;

import es.brucutu.front.ISessao;
import es.brucutu.model.Arquivo;
import es.common.business.gerenciadortarefas.InconsistenciasException;
import es.common.business.security.AuxSessionModel;
import es.common.gerenciadordetarefas.TarefaGerenciavelComConexao;
import es.common.gerenciadordetarefas.TpTarefaType;
import es.solbetra.controlador.relatorio.comprovanterendimento.ComprovanteRendimentoParametrosInterno;

/**
 * Gera, em segundo plano, o zip com os comprovantes de rendimento anuais filtrados na tela (por
 * pessoa física ou por tipo de comprovante), um PDF por comprovante.
 */
public class ComprovanteRendimentoReportTarefa implements TarefaGerenciavelComConexao {

	private ComprovanteRendimentoParametrosInterno formulario;
	private AuxSessionModel auxSession;
	private Arquivo arquivo;

	public ComprovanteRendimentoReportTarefa(ComprovanteRendimentoParametrosInterno comprovanteRendimentoParametrosInterno) {
		this.formulario = comprovanteRendimentoParametrosInterno;
	}

	@Override
	public void executaTarefaGerenciada() {
		arquivo = new ComprovanteRendimentoReportControlador(auxSession).gerarArquivoTarefa(formulario);
		if (arquivo == null) {
			// A null file becomes an InconsistenciasException with a message, instead of a task
			// that finishes with no file.
			throw new InconsistenciasException("Nenhum comprovante de rendimento gerado com os parâmetros informados.");
		}
	}

	@Override
	public TpTarefaType getTpTarefa() {
		return TpTarefaType.COMPROVANTE_RENDIMENTO;
	}

	@Override
	public String getParametros() {
		// For example, year 2023 filtered by person 45 gives "Ano: 2023 - Pessoa: 45". With no
		// person filter and no type, only the year appears.
		StringBuilder parametros = new StringBuilder("Ano: ").append(formulario.getAno());
		if (formulario.isPorPessoaFisica()) {
			parametros.append(" - Pessoa: ").append(formulario.getCodPessoa());
		} else if (formulario.getTipoComprovanteRendimento() != null) {
			parametros.append(" - Tipo: ").append(formulario.getTipoComprovanteRendimento().name());
		}
		return parametros.toString();
	}

	@Override
	public Arquivo getArquivoTarefa() {
		return arquivo;
	}

	@Override
	public Integer getProgresso() {
		// Returns null, so no progress value is reported while the task runs.
		return null;
	}

	@Override
	public void setSessao(ISessao sessao) {
		this.auxSession = (AuxSessionModel) sessao;
	}

	@Override
	public void setIdTarefa(Integer idTarefa) {
	}
}
