/*
 * Maps one row of SRH_IMPOSTORENDAPFFAIXA, holding three decimal values (vlFaixaIr, vlAliquotaIr
 * and vlDeducaoIr) and the SrhImpostoRendaPfModel that owns the row.
 */
package es.solbetra.model.irrf;

import es.solbetra.model.BaseSrhModel;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_IMPOSTORENDAPFFAIXA database table.
 */
@Entity
@Table(name = "SRH_IMPOSTORENDAPFFAIXA")
public class SrhImpostoRendaPfFaixaModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Ids come from Hibernate's increment strategy, which counts up from the highest id it has
	 * read.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhImpostoRendaPfFaixaModel")
	@GenericGenerator(name = "inc_SrhImpostoRendaPfFaixaModel", strategy = "increment")
	private Integer idImpostoRendaPfFaixa;

	/**
	 * BigDecimal keeps the stored decimals exact; this class applies no scale or rounding.
	 */
	private BigDecimal vlDeducaoIr;

	private BigDecimal vlAliquotaIr;

	private BigDecimal vlFaixaIr;

	/**
	 * Owning side of the parent's impostoRendaPFFaixaCollection, which names this field in
	 * mappedBy. Renaming the field breaks that mapping, and the link is saved only through this
	 * field.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDIMPOSTORENDAPF")
	private SrhImpostoRendaPfModel impostoRendaPf;

	public BigDecimal getVlFaixaIr() {
		return vlFaixaIr;
	}

	public Integer getIdImpostoRendaPfFaixa() {
		return idImpostoRendaPfFaixa;
	}

	public void setIdImpostoRendaPfFaixa(Integer idImpostoRendaPfFaixa) {
		this.idImpostoRendaPfFaixa = idImpostoRendaPfFaixa;
	}

	public BigDecimal getVlAliquotaIr() {
		return vlAliquotaIr;
	}

	public void setVlAliquotaIr(BigDecimal vlAliquotaIr) {
		this.vlAliquotaIr = vlAliquotaIr;
	}

	public BigDecimal getVlDeducaoIr() {
		return vlDeducaoIr;
	}

	public void setVlDeducaoIr(BigDecimal vlDeducaoIr) {
		this.vlDeducaoIr = vlDeducaoIr;
	}
}
