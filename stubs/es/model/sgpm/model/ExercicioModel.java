package es.model.sgpm.model;

/**
 * Stand-in for outside code (es.model.sgpm.model).
 */
public class ExercicioModel {
	private Object nivelDespesaOrcamento;
	private PK pk;
	private String flagCamaraCentralizada;

	public Object getNivelDespesaOrcamento() {
		return nivelDespesaOrcamento;
	}

	public PK getPk() {
		return pk;
	}

	public String getFlagCamaraCentralizada() {
		return flagCamaraCentralizada;
	}

	public static class PK {
		private Integer exercicio;

		public Integer getExercicio() {
			return exercicio;
		}
	}
}
