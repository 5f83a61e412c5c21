/*
 * Holds one service line of an AutonomoRpa record with its screen action and decides whether the
 * line is complete.
 */
package es.solbetra.controlador.cadastro.autonomorpa;

import es.base.TpActionType;
import es.brucutu.utils.TreatNull;
import java.math.BigDecimal;

public class AutonomoRpaServicoModelView {
	private TpActionType tpAction;
	private String descricao;
	private BigDecimal valor;

	public boolean ehTpActionDelete() {
		return TpActionType.DELETE.equals(tpAction);
	}

	/**
	 * A service needs its description and value.
	 */
	public boolean ehRegistroValido() {
		// A description made only of spaces counts as missing, while a zero value still counts as
		// present.
		return !TreatNull.getString(descricao).trim().isEmpty() && valor != null;
	}

	public TpActionType getTpAction() {
		return tpAction;
	}

	public String getDescricao() {
		return descricao;
	}

	public BigDecimal getValor() {
		return valor;
	}
}
