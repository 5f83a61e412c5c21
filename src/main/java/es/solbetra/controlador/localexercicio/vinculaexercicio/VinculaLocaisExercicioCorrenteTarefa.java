package es.solbetra.controlador.localexercicio.vinculaexercicio;

public class VinculaLocaisExercicioCorrenteTarefa {
	public VinculaLocaisExercicioCorrenteTarefa(int numero1, int numero2) {
		throw new UnsupportedOperationException("GAP");
	}
}
