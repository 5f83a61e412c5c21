package es.model.scp55.model;

import es.model.sgpm.model.ExercicioModel;
import es.model.sgpm.model.LocalModel;

/**
 * Stand-in for outside code (es.model.scp55.model).
 */
public class Scp55LocalExercicioModel {
	private Integer idLocalExercicio;
	private ExercicioModel exercicio;
	private LocalModel local;
	private Scp55UnidadeModel unidade;
	private Scp55OrgaoModel orgao;

	public Integer getIdLocalExercicio() {
		return idLocalExercicio;
	}

	public ExercicioModel getExercicio() {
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

	public Scp55OrgaoModel getOrgao() {
		return orgao;
	}

	public void setIdLocalExercicio(Integer idLocalExercicio) {
		this.idLocalExercicio = idLocalExercicio;
	}
}
