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
 * Stand-in for the accounting system's project or activity (SCP55_PROJETOATIVIDADE) of a fiscal
 * year: its kind (1 project, 2 activity…) and order number.
 */
@Entity
@Table(name = "SCP55_PROJETOATIVIDADE")
public class Scp55ProjetoAtividadeModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	private Integer idProjetoAtividade;

	private String nome;

	private Integer exercicio;

	private Integer tipo;

	private Integer ordem;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODENTIDADE")
	private EntidadeModel entidade;

	public Integer getIdProjetoAtividade() {
		return idProjetoAtividade;
	}

	public String getNome() {
		return nome;
	}

	public Integer getExercicio() {
		return exercicio;
	}

	public Integer getTipo() {
		return tipo;
	}

	public Integer getOrdem() {
		return ordem;
	}

	public void setIdProjetoAtividade(Integer idProjetoAtividade) {
		this.idProjetoAtividade = idProjetoAtividade;
	}
}
