package es.model.sgpm.model;

/**
 * Stand-in for outside code (es.model.sgpm.model).
 */
public class ExercicioModel {
	private Object nivelDespesaOrcamento;
	private AgenciaModel.PK pk;
	private Object flagCamaraCentralizada;

	public Object getNivelDespesaOrcamento() {
		return nivelDespesaOrcamento;
	}

	public AgenciaModel.PK getPk() {
		return pk;
	}

	public Object getFlagCamaraCentralizada() {
		return flagCamaraCentralizada;
	}
}
