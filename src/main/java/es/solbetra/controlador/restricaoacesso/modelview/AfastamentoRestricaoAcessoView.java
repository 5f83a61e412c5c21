package es.solbetra.controlador.restricaoacesso.modelview;

import es.base.TpActionType;

public class AfastamentoRestricaoAcessoView {
	private Object idRestricaoAcessoAfastamento;
	private TpActionType tpAction;
	private Integer idTipoAfastamento;

	public Object getIdRestricaoAcessoAfastamento() {
		return idRestricaoAcessoAfastamento;
	}

	public TpActionType getTpAction() {
		return tpAction;
	}

	public Integer getIdTipoAfastamento() {
		return idTipoAfastamento;
	}
}
