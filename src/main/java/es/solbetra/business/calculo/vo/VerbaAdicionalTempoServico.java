/*
 * Holds a verba model together with its id, number and formula text, all read once in the
 * constructor. The verba must not be null. Reassigning those properties on the model later does
 * not change the copied fields.
 */
package es.solbetra.business.calculo.vo;

import es.solbetra.model.SrhVerbaModel;

/**
 * Verba cuja fórmula é só o adicional por tempo de serviço (VlAts).
 */
public class VerbaAdicionalTempoServico {

	private Integer idVerba;
	private Integer nrVerba;
	private String dsVerbaFormula;
	private SrhVerbaModel verba;

	public VerbaAdicionalTempoServico(SrhVerbaModel verba) {
		this.verba = verba;
		this.idVerba = verba.getIdVerba();
		this.nrVerba = verba.getNrVerba();
		this.dsVerbaFormula = verba.getDsVerbaFormula();
	}

	public Integer getIdVerba() {
		return idVerba;
	}

	public Integer getNrVerba() {
		return nrVerba;
	}

	public String getDsVerbaFormula() {
		return dsVerbaFormula;
	}

	public SrhVerbaModel getVerba() {
		return verba;
	}
}
