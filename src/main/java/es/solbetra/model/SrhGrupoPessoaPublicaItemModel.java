/*
 * Maps one row of SRH_GRUPOPESSOAPUBLICAITEM: a single TipoPessoaPublicaType entry that belongs to
 * a SrhGrupoPessoaPublicaModel through the IDGRUPOPESSOAPUBLICA column.
 */
package es.solbetra.model;

import es.solbetra.types.TipoPessoaPublicaType;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_GRUPOPESSOAPUBLICAITEM database table.
 */
@Entity
@Table(name = "SRH_GRUPOPESSOAPUBLICAITEM")
public class SrhGrupoPessoaPublicaItemModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Hibernate's increment strategy reads the highest stored key once and then counts up in
	 * memory, so new ids are assigned without a database sequence.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhGrupoPessoaPublicaItemModel")
	@GenericGenerator(name = "inc_SrhGrupoPessoaPublicaItemModel", strategy = "increment")
	private Integer idGrupoPessoaPublicaItem;

	/**
	 * Stored as the constant's ordinal position, so reordering or inserting constants in
	 * TipoPessoaPublicaType changes how existing rows read.
	 */
	@Enumerated(EnumType.ORDINAL)
	private TipoPessoaPublicaType tipoPessoaPublica;

	/**
	 * This side owns the foreign key; the group's item list is mapped by this field.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDGRUPOPESSOAPUBLICA")
	private SrhGrupoPessoaPublicaModel grupoPessoaPublica;

	public TipoPessoaPublicaType getTipoPessoaPublica() {
		return tipoPessoaPublica;
	}

	public Integer getIdGrupoPessoaPublicaItem() {
		return idGrupoPessoaPublicaItem;
	}

	public void setIdGrupoPessoaPublicaItem(Integer idGrupoPessoaPublicaItem) {
		this.idGrupoPessoaPublicaItem = idGrupoPessoaPublicaItem;
	}
}
