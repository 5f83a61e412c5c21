/*
 * Maps one row of SRH_IMPOSTORENDAPF: a vigência date, a percentual, the vlAbateDependente and
 * valorIsencaoInativos values, the entidade the row belongs to, and the list of
 * SrhImpostoRendaPfFaixaModel rows that point back to it.
 */
package es.solbetra.model.irrf;

import es.model.sgpm.model.EntidadeModel;
import es.solbetra.model.BaseSrhModel;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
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
 * The persistent class for the SRH_IMPOSTORENDAPF database table.
 */
@Entity
@Table(name = "SRH_IMPOSTORENDAPF")
public class SrhImpostoRendaPfModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhImpostoRendaPfModel")
	@GenericGenerator(name = "inc_SrhImpostoRendaPfModel", strategy = "increment")
	private Integer idImpostoRendaPf;

	/**
	 * Inverse side of the link: the foreign key lives in the faixa table's IDIMPOSTORENDAPF, so
	 * adding to or removing from this list alone is not written to the database. No ordering is
	 * mapped, so the order of the list is not fixed.
	 */
	@OneToMany(mappedBy = "impostoRendaPf")
	private List<SrhImpostoRendaPfFaixaModel> impostoRendaPFFaixaCollection;

	private Date dtVigenciaImpostoRendaPF;

	private BigDecimal percentual;

	private BigDecimal vlAbateDependente;

	private BigDecimal valorIsencaoInativos;

	/**
	 * Joined through CODENTIDADE and loaded lazily.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODENTIDADE")
	private EntidadeModel entidade;

	/**
	 * Returns the managed list itself, so callers share it with the persistence context rather
	 * than getting a copy.
	 */
	public List<SrhImpostoRendaPfFaixaModel> getImpostoRendaPFFaixaCollection() {
		return impostoRendaPFFaixaCollection;
	}

	public Date getDtVigenciaImpostoRendaPF() {
		return dtVigenciaImpostoRendaPF;
	}

	public BigDecimal getPercentual() {
		return percentual;
	}

	public BigDecimal getVlAbateDependente() {
		return vlAbateDependente;
	}

	public BigDecimal getValorIsencaoInativos() {
		return valorIsencaoInativos;
	}

	public Integer getIdImpostoRendaPf() {
		return idImpostoRendaPf;
	}

	public void setIdImpostoRendaPf(Integer idImpostoRendaPf) {
		this.idImpostoRendaPf = idImpostoRendaPf;
	}

	public EntidadeModel getEntidade() {
		return entidade;
	}

	public void setEntidade(EntidadeModel entidade) {
		this.entidade = entidade;
	}
}
