/*
 * Maps SRH_ESCALATRABALHO: a described work schedule of a TpEscalaTrabalhoType with a day count,
 * owned by an EntidadeModel. Apart from the id, the fields have getters only and are filled by
 * Hibernate from the row.
 */
package es.solbetra.model;

import es.model.sgpm.model.EntidadeModel;
import es.solbetra.types.TpEscalaTrabalhoType;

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
 * The persistent class for the SRH_ESCALATRABALHO database table.
 */
@Entity
@Table(name = "SRH_ESCALATRABALHO")
public class SrhEscalaTrabalhoModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhEscalaTrabalhoModel")
	@GenericGenerator(name = "inc_SrhEscalaTrabalhoModel", strategy = "increment")
	private Integer idEscalaTrabalho;

	private String descricao;

	/**
	 * The ordinal mapping ties each stored number to the constant's position in
	 * TpEscalaTrabalhoType.
	 */
	@Enumerated(EnumType.ORDINAL)
	private TpEscalaTrabalhoType tpEscalaTrabalho;

	/**
	 * Integer, so getQuantidadeDias can return null; check before unboxing.
	 */
	private Integer quantidadeDias;

	/**
	 * Lazy join on CODENTIDADE; getEntidade may return an uninitialised proxy that needs an open
	 * session.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODENTIDADE")
	private EntidadeModel entidade;

	public void setIdEscalaTrabalho(Integer idEscalaTrabalho) {
		this.idEscalaTrabalho = idEscalaTrabalho;
	}

	public String getDescricao() {
		return descricao;
	}

	public TpEscalaTrabalhoType getTpEscalaTrabalho() {
		return tpEscalaTrabalho;
	}

	public Integer getQuantidadeDias() {
		return quantidadeDias;
	}

	public Integer getIdEscalaTrabalho() {
		return idEscalaTrabalho;
	}

	public EntidadeModel getEntidade() {
		return entidade;
	}
}
