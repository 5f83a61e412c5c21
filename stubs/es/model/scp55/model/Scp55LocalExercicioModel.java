package es.model.scp55.model;

import es.model.sgpm.model.ExercicioModel;
import es.model.sgpm.model.LocalModel;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Stand-in for the accounting system's workplace in a fiscal year (SCP55_LOCALEXERCICIO): the
 * registry's workplace and the budget body and unit it belongs to that year.
 */
@Entity
@Table(name = "SCP55_LOCALEXERCICIO")
public class Scp55LocalExercicioModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	private Integer idLocalExercicio;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({ @JoinColumn(name = "CODENTIDADE", referencedColumnName = "CODENTIDADE"), @JoinColumn(name = "EXERCICIO", referencedColumnName = "EXERCICIO") })
	private ExercicioModel exercicio;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODLOCAL")
	private LocalModel local;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDUNIDADE")
	private Scp55UnidadeModel unidade;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDORGAO")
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

	public Scp55OrgaoModel getOrgao() {
		return orgao;
	}

	public void setIdLocalExercicio(Integer idLocalExercicio) {
		this.idLocalExercicio = idLocalExercicio;
	}

	public void setLocal(LocalModel local) {
		this.local = local;
	}
}
