package es.solbetra.controlador.restricaoacesso.modelview;

import es.base.TpActionType;

public class AfastamentoRestricaoAcessoView {
	private Integer idRestricaoAcessoAfastamento;
	private TpActionType tpAction;
	private Integer idTipoAfastamento;

	public Integer getIdRestricaoAcessoAfastamento() {
		return idRestricaoAcessoAfastamento;
	}

	public TpActionType getTpAction() {
		return tpAction;
	}

	public Integer getIdTipoAfastamento() {
		return idTipoAfastamento;
	}
}
