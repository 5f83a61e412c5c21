package es.model.scp55.model;

/**
 * Stand-in for outside code (es.model.scp55.model).
 */
public class Scp55FonteRecursoModel {
	private Integer codFonteRecurso;
	private Integer idFonteRecurso;
	private String nome;

	public Integer getCodFonteRecurso() {
		return codFonteRecurso;
	}

	public Integer getIdFonteRecurso() {
		return idFonteRecurso;
	}

	public void setIdFonteRecurso(Integer idFonteRecurso) {
		this.idFonteRecurso = idFonteRecurso;
	}

	public String getNome() {
		return nome;
	}
}
