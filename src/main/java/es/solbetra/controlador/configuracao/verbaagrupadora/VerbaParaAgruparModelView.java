/*
 * Copies the id, number and name of one verba into a view with getters only; the no-argument
 * constructor leaves all three null.
 */
package es.solbetra.controlador.configuracao.verbaagrupadora;

import es.solbetra.model.SrhVerbaModel;

/**
 * Uma verba somada por uma verba agrupadora.
 */
public class VerbaParaAgruparModelView {
	private Integer idVerba;
	private Integer nrVerba;
	private String nmVerba;

	public VerbaParaAgruparModelView() {
	}

	/**
	 * The verba must not be null; the three fields are read from it directly.
	 */
	public VerbaParaAgruparModelView(SrhVerbaModel verba) {
		this.idVerba = verba.getIdVerba();
		this.nrVerba = verba.getNrVerba();
		this.nmVerba = verba.getNmVerba();
	}

	public Integer getIdVerba() {
		return idVerba;
	}

	public Integer getNrVerba() {
		return nrVerba;
	}

	public String getNmVerba() {
		return nmVerba;
	}
}
