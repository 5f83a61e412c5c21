package es.model.scp55.model;

import es.model.sgpm.model.LocalModel;

/**
 * Stand-in for outside code (es.model.scp55.model).
 */
public class Scp55LocalExercicioModel {
	private Integer idLocalExercicio;
	private Object exercicio;
	private LocalModel local;
	private Scp55UnidadeModel unidade;
	private Object orgao;

	public Integer getIdLocalExercicio() {
		return idLocalExercicio;
	}

	public Object getExercicio() {
		return exercicio;
	}

	public LocalModel getLocal() {
		return local;
	}

	public Scp55UnidadeModel getUnidade() {
		return unidade;
	}

	public void setLocal(LocalModel local) {
		this.local = local;
	}

	public Object getOrgao() {
		return orgao;
	}

	public void setIdLocalExercicio(Integer idLocalExercicio) {
		this.idLocalExercicio = idLocalExercicio;
	}
}
