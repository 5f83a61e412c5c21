/*
 * Holds the result of validating one import line. An empty inconsistency text means the movement
 * is ready to save; otherwise the text is added to the report and the movement is not saved.
 */
package es.solbetra.controlador.movimentoverbacoparticipacao.importar;

import es.solbetra.model.movimento.SrhMovimentoCoparticipacaoModel;

public class CoparticipacaoPlanoSaudeImportacaoModelView {
	private String incosistencias;
	private SrhMovimentoCoparticipacaoModel coparticipacao;

	public void setIncosistencias(String incosistencias) {
		this.incosistencias = incosistencias;
	}

	public void setCoparticipacao(SrhMovimentoCoparticipacaoModel coparticipacao) {
		this.coparticipacao = coparticipacao;
	}

	public String getIncosistencias() {
		return incosistencias;
	}

	public SrhMovimentoCoparticipacaoModel getCoparticipacao() {
		return coparticipacao;
	}
}
