package es.solbetra.model;

public class SrhMotivoRescisaoRaisModel {
	private Object codigo;
	private Object nome;
	private Object idMotivoRescisaoRais;

	public Object getCodigo() {
		return codigo;
	}

	public Object getNome() {
		return nome;
	}

	public void setIdMotivoRescisaoRais(Object idMotivoRescisaoRais) {
		this.idMotivoRescisaoRais = idMotivoRescisaoRais;
	}

	public Object getIdMotivoRescisaoRais() {
		return idMotivoRescisaoRais;
	}
}
