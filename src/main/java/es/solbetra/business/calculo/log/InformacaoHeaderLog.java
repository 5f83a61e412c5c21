/*
 * Holds the header of the execution log, filled through setters and read by
 * LogDetalhadoDaExecucaoDoCalculoBO, which prints the task description, the executadoPara text and
 * a projection or simulation line.
 */
package es.solbetra.business.calculo.log;

import es.common.gerenciadordetarefas.TpTarefaType;

/**
 * Cabeçalho do log da execução: a tarefa, para quem foi executada e se foi simulação ou projeção.
 */
public class InformacaoHeaderLog {
	/**
	 * ehSimulacao and ehProjecaoSalarial are nullable wrappers, and the log prints a line only for
	 * Boolean.TRUE, so null and false read the same.
	 */
	private Boolean ehSimulacao;
	private String executadoPara;
	private TpTarefaType tpTarefa;
	private Boolean ehProjecaoSalarial;

	public Boolean getEhSimulacao() {
		return ehSimulacao;
	}

	public void setEhSimulacao(Boolean ehSimulacao) {
		this.ehSimulacao = ehSimulacao;
	}

	public String getExecutadoPara() {
		return executadoPara;
	}

	public void setExecutadoPara(String executadoPara) {
		this.executadoPara = executadoPara;
	}

	public TpTarefaType getTpTarefa() {
		return tpTarefa;
	}

	public void setTpTarefa(TpTarefaType tpTarefa) {
		this.tpTarefa = tpTarefa;
	}

	public Boolean getEhProjecaoSalarial() {
		return ehProjecaoSalarial;
	}

	public void setEhProjecaoSalarial(Boolean ehProjecaoSalarial) {
		this.ehProjecaoSalarial = ehProjecaoSalarial;
	}
}
