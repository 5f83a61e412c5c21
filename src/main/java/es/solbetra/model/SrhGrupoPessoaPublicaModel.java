/*
 * Maps SRH_GRUPOPESSOAPUBLICA, a described group tied to one EntidadeModel through CODENTIDADE,
 * whose members are SrhGrupoPessoaPublicaItemModel rows. The item list is only the inverse side of
 * the item's grupoPessoaPublica field, so membership is decided by the item rows and not by this
 * object.
 */
package es.solbetra.model;

import javax.persistence.ManyToOne;
import javax.persistence.JoinColumn;
import javax.persistence.FetchType;
import es.model.sgpm.model.EntidadeModel;
import java.io.Serializable;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_GRUPOPESSOAPUBLICA database table.
 */
@Entity
@Table(name = "SRH_GRUPOPESSOAPUBLICA")
public class SrhGrupoPessoaPublicaModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhGrupoPessoaPublicaModel")
	@GenericGenerator(name = "inc_SrhGrupoPessoaPublicaModel", strategy = "increment")
	private Integer idGrupoPessoaPublica;

	private String descricaoGrupo;

	/**
	 * Exposed through getListGrupoPessoaPublicaItem with no setter; adding to this list without
	 * setting the item's group writes nothing to the join column.
	 */
	@OneToMany(mappedBy = "grupoPessoaPublica")
	private List<SrhGrupoPessoaPublicaItemModel> listGrupoPessoaPublicaItem;

	/**
	 * Loaded lazily, so getEntidade may return a proxy whose fields need an open session to read.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODENTIDADE")
	private EntidadeModel entidade;

	public String getDescricaoGrupo() {
		return descricaoGrupo;
	}

	public void setIdGrupoPessoaPublica(Integer idGrupoPessoaPublica) {
		this.idGrupoPessoaPublica = idGrupoPessoaPublica;
	}

	public Integer getIdGrupoPessoaPublica() {
		return idGrupoPessoaPublica;
	}

	public List<SrhGrupoPessoaPublicaItemModel> getListGrupoPessoaPublicaItem() {
		return listGrupoPessoaPublicaItem;
	}

	public EntidadeModel getEntidade() {
		return entidade;
	}

	public void setEntidade(EntidadeModel entidade) {
		this.entidade = entidade;
	}
}
