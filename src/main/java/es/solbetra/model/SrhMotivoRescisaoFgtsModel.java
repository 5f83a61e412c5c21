package es.solbetra.model;

public class SrhMotivoRescisaoFgtsModel {
	private String codigo;
	private String nome;
	private Integer idMotivoRescisaoFgts;

	public String getCodigo() {
		return codigo;
	}

	public String getNome() {
		return nome;
	}

	public void setIdMotivoRescisaoFgts(Integer idMotivoRescisaoFgts) {
		this.idMotivoRescisaoFgts = idMotivoRescisaoFgts;
	}
}
