package es.solbetra.model;

import es.base.TpActionType;
import es.solbetra.controlador.esocial.integracao.vos.s2299.IdeVinculo;

import javax.persistence.MappedSuperclass;
import javax.persistence.Transient;

/**
 * Superclass of the project's entities: what the screens carry along with a row and is not stored.
 */
@MappedSuperclass
public abstract class BaseSrhModel {

	/** What the screen asks to do with the row (insert, update, delete, ignore). */
	@Transient
	private TpActionType tpAction;

	/** The worker's link as an eSocial event read from its JSON carries it. */
	@Transient
	private IdeVinculo ideVinculo;

	public TpActionType getTpAction() {
		return tpAction;
	}

	public void setTpAction(TpActionType tpAction) {
		this.tpAction = tpAction;
	}

	public IdeVinculo getIdeVinculo() {
		return ideVinculo;
	}
}
