/*
 * Wraps the rescission-calculation update for the task manager. Running it passes the session
 * given to setSessao to AtualizarCalculoRescisaoControlador, and the file that call returns is
 * kept for getArquivoTarefa.
 */
package es.solbetra.controlador.configuracao.atualizarcalculorescisao;

import es.brucutu.front.ISessao;
import es.brucutu.model.Arquivo;
import es.common.business.security.AuxSessionModel;
import es.common.gerenciadordetarefas.TarefaGerenciavelComConexao;
import es.common.gerenciadordetarefas.TpTarefaType;

/**
 * Tarefa da atualização dos cálculos de rescisão: roda
 * AtualizarCalculoRescisaoControlador.atualizarCalculosRescisao; o arquivo da tarefa é o CSV dos
 * cálculos ligados às rescisões.
 */
public class AtualizarCalculoRescisaoTarefa implements TarefaGerenciavelComConexao {

	private AuxSessionModel auxSession;
	private Arquivo arquivo;
	private Integer progresso = 0;

	@Override
	public void executaTarefaGerenciada() {
		arquivo = new AtualizarCalculoRescisaoControlador(auxSession).atualizarCalculosRescisao();
		// Progress goes from 0 straight to 100 once the controller returns; there are no
		// intermediate values.
		progresso = 100;
	}

	@Override
	public TpTarefaType getTpTarefa() {
		return TpTarefaType.ATUALIZAR_CALCULO_RESCISAO;
	}

	@Override
	public String getParametros() {
		return "Cálculos com itens de rescisão sem a rescisão ligada";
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
		// The session must be an AuxSessionModel, otherwise the cast throws ClassCastException.
		this.auxSession = (AuxSessionModel) sessao;
	}

	@Override
	public void setIdTarefa(Integer idTarefa) {
	}
}
