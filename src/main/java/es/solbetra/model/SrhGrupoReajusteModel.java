/*
 * Maps SRH_GRUPOREAJUSTE, a described adjustment group scoped to one EntidadeModel through the
 * CODENTIDADE column; the description is only read here, while the id and the entity can be set.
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
 * The persistent class for the SRH_GRUPOREAJUSTE database table.
 */
@Entity
@Table(name = "SRH_GRUPOREAJUSTE")
public class SrhGrupoReajusteModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Keys come from Hibernate's increment strategy, which counts up in memory from the highest
	 * stored id.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhGrupoReajusteModel")
	@GenericGenerator(name = "inc_SrhGrupoReajusteModel", strategy = "increment")
	private Integer idGrupoReajuste;

	private String descricao;

	/**
	 * Lazy fetch: getEntidade may hand back an uninitialised proxy outside the loading session.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODENTIDADE")
	private EntidadeModel entidade;

	public Integer getIdGrupoReajuste() {
		return idGrupoReajuste;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setIdGrupoReajuste(Integer idGrupoReajuste) {
		this.idGrupoReajuste = idGrupoReajuste;
	}

	public EntidadeModel getEntidade() {
		return entidade;
	}

	public void setEntidade(EntidadeModel entidade) {
		this.entidade = entidade;
	}
}
