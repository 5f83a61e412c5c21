package es.solbetra.model;

public class SrhProvisaoConfigExercicioCargoModel {
	private SrhCargoModel cargo;

	public SrhCargoModel getCargo() {
		return cargo;
	}
}
