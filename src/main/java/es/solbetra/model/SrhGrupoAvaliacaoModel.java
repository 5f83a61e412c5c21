/*
 * Maps SRH_GRUPOAVALIACAO rows to an id, a descricao, an Integer codigo and an owning
 * EntidadeModel. Only the id has a setter, so the other fields are filled from the database
 * through Hibernate's field access.
 */
package es.solbetra.model;

import es.model.sgpm.model.EntidadeModel;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_GRUPOAVALIACAO database table.
 */
@Entity
@Table(name = "SRH_GRUPOAVALIACAO")
public class SrhGrupoAvaliacaoModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhGrupoAvaliacaoModel")
	@GenericGenerator(name = "inc_SrhGrupoAvaliacaoModel", strategy = "increment")
	private Integer idGrupoAvaliacao;

	private String descricao;

	/**
	 * Integer, so a missing code reads as null rather than 0.
	 */
	private Integer codigo;

	/**
	 * Lazy join on CODENTIDADE; getEntidade returns a proxy that loads on first use in an open
	 * session.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODENTIDADE")
	private EntidadeModel entidade;

	public String getDescricao() {
		return descricao;
	}

	public Integer getIdGrupoAvaliacao() {
		return idGrupoAvaliacao;
	}

	public void setIdGrupoAvaliacao(Integer idGrupoAvaliacao) {
		this.idGrupoAvaliacao = idGrupoAvaliacao;
	}

	public Integer getCodigo() {
		return codigo;
	}

	public EntidadeModel getEntidade() {
		return entidade;
	}
}
