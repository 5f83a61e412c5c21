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
 * Stand-in for the accounting system's budget body (SCP55_ORGAO) of an entity in a fiscal year.
 */
@Entity
@Table(name = "SCP55_ORGAO")
public class Scp55OrgaoModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	private Integer idOrgao;

	private Integer codOrgao;

	private String nome;

	private Integer exercicio;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODENTIDADE")
	private EntidadeModel entidade;

	public Integer getIdOrgao() {
		return idOrgao;
	}

	public String getNome() {
		return nome;
	}

	public Integer getCodOrgao() {
		return codOrgao;
	}
}
