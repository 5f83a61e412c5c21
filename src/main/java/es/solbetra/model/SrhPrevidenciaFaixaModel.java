/*
 * Holds one band of the general previdência table: the faixa value and its alíquota, tied through
 * IDPREVIDENCIAVIGENCIA to one vigência. It has the same shape as the aposentado/pensionista band
 * class but maps a separate table, so rows of one never appear in the other. From Java the
 * vigência can only be set. Reads go through the two BigDecimal getters and the id.
 */
package es.solbetra.model;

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
 * The persistent class for the SRH_PREVIDENCIAFAIXA database table.
 */
@Entity
@Table(name = "SRH_PREVIDENCIAFAIXA")
public class SrhPrevidenciaFaixaModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhPrevidenciaFaixaModel")
	@GenericGenerator(name = "inc_SrhPrevidenciaFaixaModel", strategy = "increment")
	private Integer idPrevidenciaFaixa;

	/**
	 * Both values are nullable BigDecimal, so callers must handle a band that lacks either one
	 * before doing arithmetic.
	 */
	private BigDecimal vlAliquotaPrevidencia;

	private BigDecimal vlFaixaPrevidencia;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPREVIDENCIAVIGENCIA")
	private SrhPrevidenciaVigenciaModel previdenciaVigencia;

	public BigDecimal getVlAliquotaPrevidencia() {
		return vlAliquotaPrevidencia;
	}

	public BigDecimal getVlFaixaPrevidencia() {
		return vlFaixaPrevidencia;
	}

	public void setPrevidenciaVigencia(SrhPrevidenciaVigenciaModel previdenciaVigencia) {
		this.previdenciaVigencia = previdenciaVigencia;
	}

	public void setVlAliquotaPrevidencia(BigDecimal vlAliquotaPrevidencia) {
		this.vlAliquotaPrevidencia = vlAliquotaPrevidencia;
	}

	public void setVlFaixaPrevidencia(BigDecimal vlFaixaPrevidencia) {
		this.vlFaixaPrevidencia = vlFaixaPrevidencia;
	}

	public Integer getIdPrevidenciaFaixa() {
		return idPrevidenciaFaixa;
	}

	public void setIdPrevidenciaFaixa(Integer idPrevidenciaFaixa) {
		this.idPrevidenciaFaixa = idPrevidenciaFaixa;
	}
}
