package es.solbetra.model;

public class SrhTipoHoraExtraModel {
	private Object idTipoHoraExtra;
	private Object codigo;
	private Object nome;

	public Object getIdTipoHoraExtra() {
		return idTipoHoraExtra;
	}

	public Object getCodigo() {
		return codigo;
	}

	public Object getNome() {
		return nome;
	}
}
