/*
 * Flattens one SrhPessoaPublicaCargoModel into its id, its change date and the cargo's number and
 * name, all copied once in the constructor; with no setters, only the shared Date object can
 * change afterwards.
 */
package es.solbetra.controlador.cadastro.pessoapublica.modelview;

import es.solbetra.model.pessoa.publica.SrhPessoaPublicaCargoModel;

import java.util.Date;

/**
 * A position of the registration's history: the day it took effect and which.
 */
public class HistoricoCargoModelView {
	private Integer idPessoaPublicaCargo;
	private Date dtAlteracaoCargo;
	private String nrCargo;
	private String nmCargo;

	/**
	 * A model without a cargo still yields a view with id and date, but with nrCargo and nmCargo
	 * null.
	 */
	public HistoricoCargoModelView(SrhPessoaPublicaCargoModel model) {
		this.idPessoaPublicaCargo = model.getIdPessoaPublicaCargo();
		this.dtAlteracaoCargo = model.getDtAlteracaoCargo();
		if (model.getCargo() != null) {
			this.nrCargo = model.getCargo().getNrCargo();
			this.nmCargo = model.getCargo().getNmCargo();
		}
	}

	public Integer getIdPessoaPublicaCargo() {
		return idPessoaPublicaCargo;
	}

	public Date getDtAlteracaoCargo() {
		return dtAlteracaoCargo;
	}

	public String getNrCargo() {
		return nrCargo;
	}

	public String getNmCargo() {
		return nmCargo;
	}
}
