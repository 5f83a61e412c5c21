/*
 * Maps SRH_TABELANIVELSALARIAL rows: a numbered, named table of salary levels for an entidade. The
 * levels collection is the inverse side of SrhNivelSalarialModel.tabela. A level belongs to this
 * table only when its own tabela field points here.
 */
package es.solbetra.model;

import es.model.sgpm.model.EntidadeModel;

import java.io.Serializable;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_TABELANIVELSALARIAL database table.
 */
@Entity
@Table(name = "SRH_TABELANIVELSALARIAL")
public class SrhTabelaNivelSalarialModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhTabelaNivelSalarialModel")
	@GenericGenerator(name = "inc_SrhTabelaNivelSalarialModel", strategy = "increment")
	private Integer idTabelaNivelSalarial;

	/**
	 * mappedBy makes this side read-only for the link, so adding to niveis without setting the
	 * level's tabela saves nothing. The collection is lazy by default and null on a new, unsaved
	 * instance.
	 */
	@OneToMany(mappedBy = "tabela")
	private List<SrhNivelSalarialModel> niveis;

	/**
	 * The number is stored as text, so ordering by it is lexical: "10" sorts before "9".
	 */
	private String nrTabelaNivelSalarial;

	private String nmTabelaNivelSalarial;

	/**
	 * Lazy entity link. getEntidade needs an open session to read its data.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODENTIDADE")
	private EntidadeModel entidade;

	public List<SrhNivelSalarialModel> getNiveis() {
		return niveis;
	}

	public Integer getIdTabelaNivelSalarial() {
		return idTabelaNivelSalarial;
	}

	public String getNrTabelaNivelSalarial() {
		return nrTabelaNivelSalarial;
	}

	public String getNmTabelaNivelSalarial() {
		return nmTabelaNivelSalarial;
	}

	public void setIdTabelaNivelSalarial(Integer idTabelaNivelSalarial) {
		this.idTabelaNivelSalarial = idTabelaNivelSalarial;
	}

	public EntidadeModel getEntidade() {
		return entidade;
	}
}
