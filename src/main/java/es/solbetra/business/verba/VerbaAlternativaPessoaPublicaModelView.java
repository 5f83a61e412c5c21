package es.solbetra.business.verba;

import es.solbetra.model.SrhVerbaAlternativaModel;

/**
 * An alternative verba offered on a matricula's screen; selected means it is calculated for the
 * matricula, unselected means it is recorded as "não calcular".
 */
public class VerbaAlternativaPessoaPublicaModelView {
	private Integer idVerba;
	private Integer nrVerba;
	private String nmVerba;
	private boolean selecionado;

	/**
	 * Leaves every field null and selecionado false.
	 */
	public VerbaAlternativaPessoaPublicaModelView() {
	}

	/**
	 * idVerba holds the alternative verba's own id, not an SrhVerbaModel id. It has to be looked
	 * up on that side.
	 */
	public VerbaAlternativaPessoaPublicaModelView(SrhVerbaAlternativaModel verbaAlternativa, boolean selecionado) {
		this.idVerba = verbaAlternativa.getIdVerbaAlternativa();
		this.nrVerba = verbaAlternativa.getNrVerbaAlternativa();
		this.nmVerba = verbaAlternativa.getNmVerbaAlternativa();
		this.selecionado = selecionado;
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

	public boolean isSelecionado() {
		return selecionado;
	}

	public void setSelecionado(boolean selecionado) {
		this.selecionado = selecionado;
	}
}
