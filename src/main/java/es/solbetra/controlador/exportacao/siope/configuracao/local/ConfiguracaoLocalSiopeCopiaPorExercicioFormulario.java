/*
 * Holds the source and target fiscal years chosen for copying SIOPE local configurations from one
 * year to another.
 */
package es.solbetra.controlador.exportacao.siope.configuracao.local;

public class ConfiguracaoLocalSiopeCopiaPorExercicioFormulario {
	private Integer nrAnoExercicioDestino;
	private Integer nrAnoExercicioOrigem;

	public Integer getNrAnoExercicioDestino() {
		return nrAnoExercicioDestino;
	}

	public Integer getNrAnoExercicioOrigem() {
		return nrAnoExercicioOrigem;
	}

	public void setNrAnoExercicioDestino(Integer nrAnoExercicioDestino) {
		this.nrAnoExercicioDestino = nrAnoExercicioDestino;
	}

	public void setNrAnoExercicioOrigem(Integer nrAnoExercicioOrigem) {
		this.nrAnoExercicioOrigem = nrAnoExercicioOrigem;
	}
}
