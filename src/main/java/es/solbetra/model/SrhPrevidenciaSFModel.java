/*
 * Holds one pair of SF values, a faixa and a benefício, that belongs to a previdência vigência
 * through IDPREVIDENCIAVIGENCIA. The link is written with setPrevidenciaVigencia but has no
 * getter, so readers see only the two BigDecimal values and the id. How the faixa selects a
 * benefício is left to callers.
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
 * The persistent class for the SRH_PREVIDENCIASF database table.
 */
@Entity
@Table(name = "SRH_PREVIDENCIASF")
public class SrhPrevidenciaSFModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhPrevidenciaSFModel")
	@GenericGenerator(name = "inc_SrhPrevidenciaSFModel", strategy = "increment")
	private Integer idPrevidenciaSF;

	/**
	 * Both amounts are nullable BigDecimal values with exact decimal arithmetic, and no relation
	 * between them is enforced here.
	 */
	private BigDecimal vlBeneficioSF;

	private BigDecimal vlFaixaSF;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPREVIDENCIAVIGENCIA")
	private SrhPrevidenciaVigenciaModel previdenciaVigencia;

	public BigDecimal getVlBeneficioSF() {
		return vlBeneficioSF;
	}

	public BigDecimal getVlFaixaSF() {
		return vlFaixaSF;
	}

	public void setPrevidenciaVigencia(SrhPrevidenciaVigenciaModel previdenciaVigencia) {
		this.previdenciaVigencia = previdenciaVigencia;
	}

	public void setVlBeneficioSF(BigDecimal vlBeneficioSF) {
		this.vlBeneficioSF = vlBeneficioSF;
	}

	public void setVlFaixaSF(BigDecimal vlFaixaSF) {
		this.vlFaixaSF = vlFaixaSF;
	}

	public Integer getIdPrevidenciaSF() {
		return idPrevidenciaSF;
	}

	public void setIdPrevidenciaSF(Integer idPrevidenciaSF) {
		this.idPrevidenciaSF = idPrevidenciaSF;
	}
}
