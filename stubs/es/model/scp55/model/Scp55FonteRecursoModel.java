package es.model.scp55.model;

/**
 * Stand-in for outside code (es.model.scp55.model).
 */
public class Scp55FonteRecursoModel {
	private Object codFonteRecurso;
	private Object idFonteRecurso;
	private Object nome;

	public Object getCodFonteRecurso() {
		return codFonteRecurso;
	}

	public Object getIdFonteRecurso() {
		return idFonteRecurso;
	}

	public void setIdFonteRecurso(Object idFonteRecurso) {
		this.idFonteRecurso = idFonteRecurso;
	}

	public Object getNome() {
		return nome;
	}
}
