package es.solbetra.model.codigosaquefgts;

public class SrhCodigoSaqueFgtsModel {
	private String codigo;
	private String nome;
	private Integer idCodigoSaqueFgts;

	public String getCodigo() {
		return codigo;
	}

	public String getNome() {
		return nome;
	}

	public void setIdCodigoSaqueFgts(Integer idCodigoSaqueFgts) {
		this.idCodigoSaqueFgts = idCodigoSaqueFgts;
	}
}
