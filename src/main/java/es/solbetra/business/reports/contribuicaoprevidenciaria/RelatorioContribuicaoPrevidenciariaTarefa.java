/*
 * Runs the pension contribution report as a managed task. The manager hands in the session through
 * setSessao; executaTarefaGerenciada then opens a connection with it, builds the file through
 * RelContribuicaoPrevidenciariaBO and keeps it for getArquivoTarefa. getParametros describes the
 * filter using the same period parsing as the BO.
 */
package es.solbetra.business.reports.contribuicaoprevidenciaria;

import es.brucutu.front.ISessao;
import es.brucutu.model.Arquivo;
import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.common.gerenciadordetarefas.TarefaGerenciavelComConexao;
import es.common.gerenciadordetarefas.TpTarefaType;
import es.dao.Conexao;
import es.solbetra.controlador.relatorio.tempocontribuicao.FiltroContribuicaoPrevidenciariaModelView;

import java.text.SimpleDateFormat;

/**
 * Builds the pension contribution history of the screen in the background.
 */
public class RelatorioContribuicaoPrevidenciariaTarefa implements TarefaGerenciavelComConexao {

	private FiltroContribuicaoPrevidenciariaModelView filtro;
	/**
	 * Null until setSessao runs; executaTarefaGerenciada needs it set first.
	 */
	private AuxSessionModel auxSession;
	private Arquivo arquivo;

	public RelatorioContribuicaoPrevidenciariaTarefa(FiltroContribuicaoPrevidenciariaModelView filtro) {
		this.filtro = filtro;
	}

	@Override
	public void executaTarefaGerenciada() {
		// The connection lives only for this call and is closed by try-with-resources, also when
		// the BO throws, in which case arquivo stays null.
		try (Conexao conexao = new Conexao(auxSession)) {
			arquivo = new RelContribuicaoPrevidenciariaBO(new DaoBase(conexao, auxSession)).getRelContribuicaoPrevidenciaria(filtro);
		}
	}

	@Override
	public TpTarefaType getTpTarefa() {
		return TpTarefaType.RELATORIO_CONTRIBUICAO_PREVIDENCIARIA;
	}

	@Override
	public String getParametros() {
		SimpleDateFormat formato = new SimpleDateFormat("MM/yyyy");
		StringBuilder parametros = new StringBuilder();
		// Reuses dataOuTexto, so a missing or invalid period makes this description throw the same
		// business error as the report.
		parametros.append("Período: ").append(formato.format(RelContribuicaoPrevidenciariaBO.dataOuTexto(filtro.getDtInicio(), filtro.getDataInicio()))).append(" a ").append(formato.format(RelContribuicaoPrevidenciariaBO.dataOuTexto(filtro.getDtFim(), filtro.getDataFim())));
		if (filtro.getMatricula() != null) {
			parametros.append("\nMatrícula: ").append(filtro.getMatricula());
		}
		if (filtro.getTpPessoaPublica() != null) {
			parametros.append("\nTipo de pessoa: ").append(filtro.getTpPessoaPublica().getDescription());
		}
		parametros.append("\nArquivo: ").append(filtro.getTpArquivoSaida());
		return parametros.toString();
	}

	@Override
	public Arquivo getArquivoTarefa() {
		return arquivo;
	}

	@Override
	public Integer getProgresso() {
		// No progress is reported.
		return null;
	}

	@Override
	public void setSessao(ISessao sessao) {
		this.auxSession = (AuxSessionModel) sessao;
	}

	/**
	 * The task id is ignored.
	 */
	@Override
	public void setIdTarefa(Integer idTarefa) {
	}
}
