package es.model.scp55.model;

/**
 * Stand-in for outside code (es.model.scp55.model).
 */
public class Scp55ContaDespesaFonteModel {
	private Scp55FonteRecursoModel fonteRecurso;
	private Scp55ContaDespesaModel contaDespesa;
	private Integer idContaDespesaFonte;

	public Scp55FonteRecursoModel getFonteRecurso() {
		return fonteRecurso;
	}

	public Scp55ContaDespesaModel getContaDespesa() {
		return contaDespesa;
	}

	public Integer getIdContaDespesaFonte() {
		return idContaDespesaFonte;
	}
}
