/*
 * Runs the termination calculation, or its simulation, as a managed task. The manager's calls to
 * setSessao and setIdTarefa, plus the optional setters, must come before executaTarefaGerenciada,
 * which opens its own Conexao from the session. That method then runs
 * ExecucaoCalculoRescisaoBO.processar and keeps the resulting file for getArquivoTarefa. Progress
 * is read from the business object while it runs.
 */
package es.solbetra.business.calculo.task;

import es.brucutu.front.ISessao;
import es.brucutu.model.Arquivo;
import es.common.business.security.AuxSessionModel;
import es.common.gerenciadordetarefas.TarefaGerenciavelComConexao;
import es.common.gerenciadordetarefas.TpTarefaType;
import es.dao.Conexao;
import es.solbetra.business.calculo.ResultadoProcessamentoCalculo;
import es.solbetra.business.calculo.rescisao.ExecucaoCalculoRescisaoBO;
import es.solbetra.controlador.calculo.rescisao.model.CalculoRescisaoModelView;
import es.solbetra.model.SrhCompetenciaModel;

/**
 * Tarefa do cálculo de rescisão: executa (ou simula) o cálculo numa conexão própria; o arquivo da
 * tarefa é o resultado do processamento (logs e relatórios).
 */
public class ExecucaoCalculoRescisaoTarefa implements TarefaGerenciavelComConexao {

	private CalculoRescisaoModelView calculoRescisao;
	private SrhCompetenciaModel competenciaRetroativa;
	private boolean ehSimulacao;
	private String criterioSelecao;
	private AuxSessionModel auxSession;
	private Integer idTarefa;
	/**
	 * Kept as a field so getProgresso can read it while processing runs.
	 */
	private ExecucaoCalculoRescisaoBO execucao;
	private Arquivo arquivo;

	public ExecucaoCalculoRescisaoTarefa(CalculoRescisaoModelView calculoRescisao) {
		this.calculoRescisao = calculoRescisao;
	}

	public void setCompetenciaRetroativa(SrhCompetenciaModel competenciaRetroativa) {
		this.competenciaRetroativa = competenciaRetroativa;
	}

	public void setEhSimulacao(boolean ehSimulacao) {
		this.ehSimulacao = ehSimulacao;
	}

	public void setCriterioSelecao(String criterioSelecao) {
		this.criterioSelecao = criterioSelecao;
	}

	@Override
	public void executaTarefaGerenciada() {
		// Try-with-resources closes the connection on every exit. If processing throws, arquivo
		// stays null.
		try (Conexao conexao = new Conexao(auxSession)) {
			execucao = new ExecucaoCalculoRescisaoBO(auxSession, conexao);
			// When no retroactive competence was set, null is passed on.
			execucao.setCompetenciaAlternativa(competenciaRetroativa);
			ResultadoProcessamentoCalculo resultado = execucao.processar(calculoRescisao, idTarefa, ehSimulacao);
			arquivo = resultado.getResultadoProcessamento();
		}
	}

	@Override
	public TpTarefaType getTpTarefa() {
		return TpTarefaType.EXECUCAO_CALCULO_RESCISAO;
	}

	@Override
	public String getParametros() {
		// The task's parameters are the selection-criterion text set by the caller.
		return criterioSelecao;
	}

	@Override
	public Arquivo getArquivoTarefa() {
		return arquivo;
	}

	@Override
	public Integer getProgresso() {
		// Reports 0 until execution has created the business object.
		return execucao == null ? 0 : execucao.getProgresso().intValue();
	}

	@Override
	public void setSessao(ISessao sessao) {
		// The session must be an AuxSessionModel, or the cast throws ClassCastException.
		this.auxSession = (AuxSessionModel) sessao;
	}

	@Override
	public void setIdTarefa(Integer idTarefa) {
		this.idTarefa = idTarefa;
	}
}
