package es.solbetra.controlador.restricaoacesso.modelview;

public class AfastamentoRestricaoAcessoView {
	private Object idRestricaoAcessoAfastamento;
	private Object tpAction;
	private Object idTipoAfastamento;

	public Object getIdRestricaoAcessoAfastamento() {
		return idRestricaoAcessoAfastamento;
	}

	public Object getTpAction() {
		return tpAction;
	}

	public Object getIdTipoAfastamento() {
		return idTipoAfastamento;
	}
}
