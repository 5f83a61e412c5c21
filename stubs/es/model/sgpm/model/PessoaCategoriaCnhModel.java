package es.model.sgpm.model;

import es.base.TpActionType;

/**
 * Stand-in for outside code (es.model.sgpm.model).
 */
public class PessoaCategoriaCnhModel {
	private Object idPessoaCategoriaCnh;
	private CategoriaCnhModel categoriaCnh;
	private TpActionType tpAction;

	public Object getIdPessoaCategoriaCnh() {
		return idPessoaCategoriaCnh;
	}

	public CategoriaCnhModel getCategoriaCnh() {
		return categoriaCnh;
	}

	public TpActionType getTpAction() {
		return tpAction;
	}
}
