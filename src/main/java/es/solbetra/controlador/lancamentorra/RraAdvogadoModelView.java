/*
 * One row of the RRA lawyer grid: a grid action, the inscription type and number, a name and a
 * value.
 */
package es.solbetra.controlador.lancamentorra;

import es.base.TpActionType;
import es.brucutu.utils.TreatNull;
import es.solbetra.types.TipoInscricaoAdvogadoRRAType;

import java.math.BigDecimal;

public class RraAdvogadoModelView {
	private TpActionType tpAction;
	private TipoInscricaoAdvogadoRRAType tipoInscricao;
	private String numeroInscricao;
	private String nomeDecricao;
	private BigDecimal valor;

	public TpActionType getTpAction() {
		return tpAction;
	}

	/**
	 * A blank line of the grid: no inscription type, number, name or value.
	 */
	public boolean isTodosCamposNulos() {
		// A number or name that is only spaces counts as empty after trim. tpAction is not
		// checked, so a row with only an action set still counts as blank.
		return tipoInscricao == null && TreatNull.getString(numeroInscricao).trim().isEmpty() && TreatNull.getString(nomeDecricao).trim().isEmpty()
				&& valor == null;
	}

	public TipoInscricaoAdvogadoRRAType getTipoInscricao() {
		return tipoInscricao;
	}

	public String getNumeroInscricao() {
		return numeroInscricao;
	}

	public String getNomeDecricao() {
		return nomeDecricao;
	}

	public BigDecimal getValor() {
		return valor;
	}
}
