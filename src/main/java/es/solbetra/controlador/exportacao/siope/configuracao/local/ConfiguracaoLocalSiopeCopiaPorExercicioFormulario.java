package es.solbetra.controlador.exportacao.siope.configuracao.local;

public class ConfiguracaoLocalSiopeCopiaPorExercicioFormulario {
	private Object nrAnoExercicioDestino;
	private int nrAnoExercicioOrigem;

	public Object getNrAnoExercicioDestino() {
		return nrAnoExercicioDestino;
	}

	public int getNrAnoExercicioOrigem() {
		return nrAnoExercicioOrigem;
	}

	public void setNrAnoExercicioDestino(Object nrAnoExercicioDestino) {
		this.nrAnoExercicioDestino = nrAnoExercicioDestino;
	}

	public void setNrAnoExercicioOrigem(int nrAnoExercicioOrigem) {
		this.nrAnoExercicioOrigem = nrAnoExercicioOrigem;
	}
}
