package es.solbetra.model;

public class SrhIntervaloJornadaTrabalhoModel {
	private Object horaInicio;
	private Object horaFim;

	public Object getHoraInicio() {
		return horaInicio;
	}

	public Object getHoraFim() {
		return horaFim;
	}
}
