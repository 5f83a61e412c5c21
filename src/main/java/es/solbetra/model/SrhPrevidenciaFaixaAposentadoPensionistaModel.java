/*
 * Holds one band of a previdência table for aposentados and pensionistas: a faixa value and the
 * alíquota tied to it, attached to one vigência. The vigência link can be set but has no getter
 * here, so code reading the band sees only the two BigDecimal values and the id. Which band
 * applies, and how the two values combine, is decided by callers.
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
 * The persistent class for the SRH_PREVIDENCIAFAIXAAPOSENTADOPENSIONISTA database table.
 */
@Entity
@Table(name = "SRH_PREVIDENCIAFAIXAAPOSENTADOPENSIONISTA")
public class SrhPrevidenciaFaixaAposentadoPensionistaModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhPrevidenciaFaixaAposentadoPensionistaModel")
	@GenericGenerator(name = "inc_SrhPrevidenciaFaixaAposentadoPensionistaModel", strategy = "increment")
	private Integer idPrevidenciaFaixaAposentadoPensionista;

	/**
	 * The values are kept as BigDecimal so amounts compare and scale exactly. This class does not
	 * fix whether faixa is an upper or a lower bound.
	 */
	private BigDecimal vlFaixaPrevidencia;

	private BigDecimal vlAliquotaPrevidencia;

	/**
	 * This is a lazy link on IDPREVIDENCIAVIGENCIA with no cascade, so the vigência must already
	 * be persisted when this row is flushed.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPREVIDENCIAVIGENCIA")
	private SrhPrevidenciaVigenciaModel previdenciaVigencia;

	public BigDecimal getVlFaixaPrevidencia() {
		return vlFaixaPrevidencia;
	}

	public BigDecimal getVlAliquotaPrevidencia() {
		return vlAliquotaPrevidencia;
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

	public Integer getIdPrevidenciaFaixaAposentadoPensionista() {
		return idPrevidenciaFaixaAposentadoPensionista;
	}

	public void setIdPrevidenciaFaixaAposentadoPensionista(Integer idPrevidenciaFaixaAposentadoPensionista) {
		this.idPrevidenciaFaixaAposentadoPensionista = idPrevidenciaFaixaAposentadoPensionista;
	}
}
