/*
 * Wraps the alimony beneficiaries CSV generation as a managed background task. The manager must
 * call setSessao before executaTarefaGerenciada, which passes that session and the screen filter
 * to the CSV builder. The built file is kept for getArquivoTarefa and is null before the run.
 * getParametros labels the task with the filter's competencia written out in words.
 */
package es.solbetra.business.relatorio.beneficiariopensaoalimenticiareport;

import es.brucutu.front.ISessao;
import es.brucutu.model.Arquivo;
import es.common.business.security.AuxSessionModel;
import es.common.gerenciadordetarefas.TarefaGerenciavelComConexao;
import es.common.gerenciadordetarefas.TpTarefaType;
import es.solbetra.controlador.relatorio.beneficiariopensaoalimenticia.BeneficiarioPensaoAlimenticiaArquivoCSV;
import es.solbetra.controlador.relatorio.beneficiariopensaoalimenticia.BeneficiarioPensaoAlimenticiaFiltroModelView;

/**
 * Builds the alimony beneficiaries report (CSV, the only output the screen offers) of the
 * competencia in the background.
 */
public class BeneficiarioPensaoAlimenticiaTarefa implements TarefaGerenciavelComConexao {

	private BeneficiarioPensaoAlimenticiaFiltroModelView filtro;
	private AuxSessionModel auxSession;
	private Arquivo arquivo;

	public BeneficiarioPensaoAlimenticiaTarefa(BeneficiarioPensaoAlimenticiaFiltroModelView filtro) {
		this.filtro = filtro;
	}

	@Override
	public void executaTarefaGerenciada() {
		// The CSV builder receives the session captured by setSessao. If the task runs before that
		// call, it gets null.
		arquivo = new BeneficiarioPensaoAlimenticiaArquivoCSV(auxSession).gerarArquivo(filtro);
	}

	@Override
	public TpTarefaType getTpTarefa() {
		return TpTarefaType.RELATORIO_BENEFICIARIO_PENSAO_ALIMENTICIA;
	}

	@Override
	public String getParametros() {
		// Reads the competencia straight off the filter, so the filter must carry one.
		return "Competência: " + filtro.getCompetencia().porExtenso();
	}

	@Override
	public Arquivo getArquivoTarefa() {
		return arquivo;
	}

	@Override
	public Integer getProgresso() {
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
