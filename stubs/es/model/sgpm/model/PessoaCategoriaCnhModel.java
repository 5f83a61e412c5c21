package es.model.sgpm.model;

/**
 * Stand-in for outside code (es.model.sgpm.model).
 */
public class PessoaCategoriaCnhModel {
	private Object idPessoaCategoriaCnh;
	private Object categoriaCnh;
	private Object tpAction;

	public Object getIdPessoaCategoriaCnh() {
		return idPessoaCategoriaCnh;
	}

	public Object getCategoriaCnh() {
		return categoriaCnh;
	}

	public Object getTpAction() {
		return tpAction;
	}
}
