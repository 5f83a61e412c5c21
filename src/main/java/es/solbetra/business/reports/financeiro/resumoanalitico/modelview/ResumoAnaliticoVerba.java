/*
 * Running total of one verba, identified by number, name and type copied from the verba model at
 * creation. somar is package-private, so only classes of this package add to it; it skips null
 * values.
 */
package es.solbetra.business.reports.financeiro.resumoanalitico.modelview;

import es.solbetra.model.SrhVerbaModel;
import es.solbetra.types.TpVerbaType;

import java.math.BigDecimal;

/**
 * The total of one verba in a group or for a person of the analytic summary.
 */
public class ResumoAnaliticoVerba {

	private Integer nrVerba;
	private String nmVerba;
	private TpVerbaType tpVerba;
	/**
	 * Starts at zero, so a verba created but fed only null values reports zero.
	 */
	private BigDecimal valor = BigDecimal.ZERO;

	public ResumoAnaliticoVerba(SrhVerbaModel verba) {
		this.nrVerba = verba.getNrVerba();
		this.nmVerba = verba.getNmVerba();
		this.tpVerba = verba.getTpVerba();
	}

	void somar(BigDecimal valorItem) {
		if (valorItem != null) {
			valor = valor.add(valorItem);
		}
	}

	public Integer getNrVerba() {
		return nrVerba;
	}

	public String getNmVerba() {
		return nmVerba;
	}

	public TpVerbaType getTpVerba() {
		return tpVerba;
	}

	public BigDecimal getValor() {
		return valor;
	}
}
