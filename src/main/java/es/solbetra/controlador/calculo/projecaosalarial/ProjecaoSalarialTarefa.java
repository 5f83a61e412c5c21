/*
 * Wraps the salary projection in a managed task. The manager must call setSessao before
 * executaTarefaGerenciada, because the stored session feeds the controller. The result file and
 * the progress are then read back through the getters.
 */
package es.solbetra.controlador.calculo.projecaosalarial;

import es.brucutu.front.ISessao;
import es.brucutu.model.Arquivo;
import es.common.business.security.AuxSessionModel;
import es.common.gerenciadordetarefas.TarefaGerenciavelComConexao;
import es.common.gerenciadordetarefas.TpTarefaType;

/**
 * Tarefa da projeção salarial: roda a simulação do cálculo com o reajuste; o arquivo da tarefa
 * traz as saídas escolhidas na tela.
 */
public class ProjecaoSalarialTarefa implements TarefaGerenciavelComConexao {

	private final FormularioProjecaoSalarial formulario;
	private final String parametros;
	private AuxSessionModel auxSession;
	private Arquivo arquivo;
	private Integer progresso = 0;

	public ProjecaoSalarialTarefa(FormularioProjecaoSalarial formulario, String parametros) {
		this.formulario = formulario;
		this.parametros = parametros;
	}

	@Override
	public void executaTarefaGerenciada() {
		arquivo = new ProjecaoSalarialControlador(auxSession).processar(formulario);
		// Progress jumps from 0 to 100 only after processar returns. If processar throws, progress
		// stays 0 and the file stays null.
		progresso = 100;
	}

	@Override
	public TpTarefaType getTpTarefa() {
		return TpTarefaType.PROJECAO_SALARIAL;
	}

	@Override
	public String getParametros() {
		return parametros;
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
		// The cast throws ClassCastException for a session that is not an AuxSessionModel.
		this.auxSession = (AuxSessionModel) sessao;
	}

	@Override
	public void setIdTarefa(Integer idTarefa) {
	}
}
