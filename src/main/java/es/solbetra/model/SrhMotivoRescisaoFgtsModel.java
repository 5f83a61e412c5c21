package es.solbetra.model;

public class SrhMotivoRescisaoFgtsModel {
	private Object codigo;
	private Object nome;
	private Object idMotivoRescisaoFgts;

	public Object getCodigo() {
		return codigo;
	}

	public Object getNome() {
		return nome;
	}

	public void setIdMotivoRescisaoFgts(Object idMotivoRescisaoFgts) {
		this.idMotivoRescisaoFgts = idMotivoRescisaoFgts;
	}
}
