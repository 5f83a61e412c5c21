package es.solbetra.model.codigosaquefgts;

public class SrhCodigoSaqueFgtsModel {
	private Object codigo;
	private Object nome;
	private Object idCodigoSaqueFgts;

	public Object getCodigo() {
		return codigo;
	}

	public Object getNome() {
		return nome;
	}

	public void setIdCodigoSaqueFgts(Object idCodigoSaqueFgts) {
		this.idCodigoSaqueFgts = idCodigoSaqueFgts;
	}
}
