package es.solbetra.model;

public class SrhMotivoRescisaoTrctModel {
	private Integer idMotivoRescisaoTrct;
	private Object codigo;
	private Object nome;

	public Integer getIdMotivoRescisaoTrct() {
		return idMotivoRescisaoTrct;
	}

	public Object getCodigo() {
		return codigo;
	}

	public Object getNome() {
		return nome;
	}

	public void setIdMotivoRescisaoTrct(Integer idMotivoRescisaoTrct) {
		this.idMotivoRescisaoTrct = idMotivoRescisaoTrct;
	}
}
