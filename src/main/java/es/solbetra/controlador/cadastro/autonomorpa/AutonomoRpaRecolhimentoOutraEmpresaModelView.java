/*
 * Holds one row of another company's social security withholding for an AutonomoRpa record. It
 * carries the action chosen on the screen and can check whether the row is complete.
 */
package es.solbetra.controlador.cadastro.autonomorpa;

import es.base.TpActionType;
import java.math.BigDecimal;

public class AutonomoRpaRecolhimentoOutraEmpresaModelView {
	private TpActionType tpAction;
	private Integer codPessoa;
	private Integer idCategoria;
	private BigDecimal basePrevidencia;
	private BigDecimal descontoSeguradoPrevidencia;

	public boolean ehTpActionDelete() {
		// Compares from the constant side, so a null action simply counts as not a delete.
		return TpActionType.DELETE.equals(tpAction);
	}

	/**
	 * Another company needs the company, the worker category, the social security base and the
	 * amount withheld there.
	 */
	public boolean ehRegistroValido() {
		// A single null field makes the row invalid, while zero amounts still pass.
		return codPessoa != null && idCategoria != null && basePrevidencia != null && descontoSeguradoPrevidencia != null;
	}

	public TpActionType getTpAction() {
		return tpAction;
	}

	public Integer getCodPessoa() {
		return codPessoa;
	}

	public Integer getIdCategoria() {
		return idCategoria;
	}

	public BigDecimal getBasePrevidencia() {
		return basePrevidencia;
	}

	public BigDecimal getDescontoSeguradoPrevidencia() {
		return descontoSeguradoPrevidencia;
	}
}
