package es.solbetra.model;

public class SrhMotivoRescisaoTrctModel {
	private Integer idMotivoRescisaoTrct;
	private String codigo;
	private String nome;

	public Integer getIdMotivoRescisaoTrct() {
		return idMotivoRescisaoTrct;
	}

	public String getCodigo() {
		return codigo;
	}

	public String getNome() {
		return nome;
	}

	public void setIdMotivoRescisaoTrct(Integer idMotivoRescisaoTrct) {
		this.idMotivoRescisaoTrct = idMotivoRescisaoTrct;
	}
}
