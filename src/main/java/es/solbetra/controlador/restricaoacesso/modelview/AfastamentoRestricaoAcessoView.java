/*
 * One row of the leave type list on the access restriction screen. It carries the saved id, the
 * action to apply, and the leave type's id and label.
 */
package es.solbetra.controlador.restricaoacesso.modelview;

import es.base.TpActionType;
import es.solbetra.model.restricaoacesso.SrhRestricaoAcessoAfastamentoModel;

public class AfastamentoRestricaoAcessoView {
	private Integer idRestricaoAcessoAfastamento;
	private TpActionType tpAction;
	private Integer idTipoAfastamento;
	private String dsTipoAfastamento;

	public AfastamentoRestricaoAcessoView() {
	}

	/**
	 * A saved row: shown as it is (IGNORE) until the screen marks it otherwise.
	 */
	public AfastamentoRestricaoAcessoView(SrhRestricaoAcessoAfastamentoModel model) {
		this.idRestricaoAcessoAfastamento = model.getIdRestricaoAcessoAfast();
		this.tpAction = TpActionType.IGNORE;
		if (model.getTipoAfastamento() != null) {
			this.idTipoAfastamento = model.getTipoAfastamento().getIdTipoAfastamento();
			// The label joins number and name, so number 10 and name "Licença" give "10 -
			// Licença". A model with no leave type leaves both the id and the label null.
			this.dsTipoAfastamento = model.getTipoAfastamento().getNrTipoAfastamento() + " - " + model.getTipoAfastamento().getNmTipoAfastamento();
		}
	}

	public Integer getIdRestricaoAcessoAfastamento() {
		return idRestricaoAcessoAfastamento;
	}

	public TpActionType getTpAction() {
		return tpAction;
	}

	public Integer getIdTipoAfastamento() {
		return idTipoAfastamento;
	}

	public String getDsTipoAfastamento() {
		return dsTipoAfastamento;
	}
}
