/*
 * One year in the grid of thirteenth-salary payment years, with its grid action.
 */
package es.solbetra.controlador.lancamentorra;

import es.base.TpActionType;

public class RraAnoPagamentoDecimoView {
	private TpActionType tpAction;
	private Integer ano;

	public TpActionType getTpAction() {
		return tpAction;
	}

	public Integer getAno() {
		return ano;
	}
}
