package es.solbetra.business.calculo.log;

import es.common.gerenciadordetarefas.TpTarefaType;

public class InformacaoHeaderLog {
	private Boolean ehSimulacao;
	private Object executadoPara;
	private TpTarefaType tpTarefa;
	private Boolean ehProjecaoSalarial;

	public void setEhSimulacao(Boolean ehSimulacao) {
		this.ehSimulacao = ehSimulacao;
	}

	public void setExecutadoPara(Object executadoPara) {
		this.executadoPara = executadoPara;
	}

	public void setTpTarefa(TpTarefaType tpTarefa) {
		this.tpTarefa = tpTarefa;
	}

	public void setEhProjecaoSalarial(Boolean ehProjecaoSalarial) {
		this.ehProjecaoSalarial = ehProjecaoSalarial;
	}
}
