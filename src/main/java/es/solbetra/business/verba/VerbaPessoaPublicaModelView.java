/*
 * Carries one verba for a matricula's screen as flat display values plus a selection flag. The
 * constructor copies the identifiers and names from the verba model and turns its type into
 * description text. After construction only the selection can change.
 */
package es.solbetra.business.verba;

import es.solbetra.model.SrhVerbaModel;
import es.solbetra.types.TpCalculoType;

/**
 * A verba offered on a matricula's screen; selected means it is calculated for the matricula,
 * unselected means it is recorded as "não calcular".
 */
public class VerbaPessoaPublicaModelView {
	private Integer idVerba;
	private Integer nrVerba;
	private String nmVerba;
	private String tpVerba;
	private TpCalculoType tpCalculo;
	private boolean selecionado;

	public VerbaPessoaPublicaModelView() {
	}

	public VerbaPessoaPublicaModelView(SrhVerbaModel verba, boolean selecionado) {
		this.idVerba = verba.getIdVerba();
		this.nrVerba = verba.getNrVerba();
		this.nmVerba = verba.getNmVerba();
		// A verba without a type gets a null description instead of failing on the missing type.
		this.tpVerba = verba.getTpVerba() == null ? null : verba.getTpVerba().getDescription();
		this.tpCalculo = verba.getTpCalculo();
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

	public String getTpVerba() {
		return tpVerba;
	}

	public TpCalculoType getTpCalculo() {
		return tpCalculo;
	}

	public boolean isSelecionado() {
		return selecionado;
	}

	public void setSelecionado(boolean selecionado) {
		this.selecionado = selecionado;
	}
}
