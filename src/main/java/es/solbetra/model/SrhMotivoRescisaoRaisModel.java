package es.solbetra.model;

public class SrhMotivoRescisaoRaisModel {
	private String codigo;
	private String nome;
	private Integer idMotivoRescisaoRais;

	public String getCodigo() {
		return codigo;
	}

	public String getNome() {
		return nome;
	}

	public void setIdMotivoRescisaoRais(Integer idMotivoRescisaoRais) {
		this.idMotivoRescisaoRais = idMotivoRescisaoRais;
	}

	public Integer getIdMotivoRescisaoRais() {
		return idMotivoRescisaoRais;
	}
}
