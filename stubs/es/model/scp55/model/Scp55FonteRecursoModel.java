package es.model.scp55.model;

import es.model.sgpm.model.EntidadeModel;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Stand-in for the accounting system's source of funds (SCP55_FONTERECURSO) of an entity in a
 * fiscal year.
 */
@Entity
@Table(name = "SCP55_FONTERECURSO")
public class Scp55FonteRecursoModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	private Integer idFonteRecurso;

	private Integer codFonteRecurso;

	private String nome;

	private Integer exercicio;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODENTIDADE")
	private EntidadeModel entidade;

	public Integer getIdFonteRecurso() {
		return idFonteRecurso;
	}

	public Integer getCodFonteRecurso() {
		return codFonteRecurso;
	}

	public String getNome() {
		return nome;
	}

	public void setIdFonteRecurso(Integer idFonteRecurso) {
		this.idFonteRecurso = idFonteRecurso;
	}
}
