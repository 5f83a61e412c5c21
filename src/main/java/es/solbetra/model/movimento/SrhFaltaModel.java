/*
 * Persists one absence for a public servant: its type, quantities and date. isPeriodo decides
 * whether the absence belongs to a period by its own date, unlike the competência-based movements,
 * which match by month.
 */
package es.solbetra.model.movimento;

import es.brucutu.model.Periodo;
import es.solbetra.model.BaseSrhModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TpFaltaType;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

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
 * The persistent class for the SRH_FALTA database table.
 */
@Entity
@Table(name = "SRH_FALTA")
public class SrhFaltaModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhFaltaModel")
	@GenericGenerator(name = "inc_SrhFaltaModel", strategy = "increment")
	private Integer idFalta;

	/**
	 * Ordinal mapping: the stored number is the constant's position in TpFaltaType, so the enum's
	 * order must not change.
	 */
	@Enumerated(EnumType.ORDINAL)
	private TpFaltaType tipoFalta;

	private BigDecimal quantidade;

	/**
	 * The only input to isPeriodo besides the period.
	 */
	private Date dataFalta;

	private BigDecimal quantidadeDias;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPESSOAPUBLICA")
	private SrhPessoaPublicaModel pessoaPublica;

	/** True when the absence day falls in the period. */
	public boolean isPeriodo(Periodo periodo) {
		// A null period is rejected here and returns false; the date itself is handed to Periodo
		// unchanged.
		return periodo != null && periodo.aDataEstaNoPeriodo(dataFalta);
	}

	public TpFaltaType getTipoFalta() {
		return tipoFalta;
	}

	public BigDecimal getQuantidade() {
		return quantidade;
	}

	public Date getDataFalta() {
		return dataFalta;
	}

	public BigDecimal getQuantidadeDias() {
		return quantidadeDias;
	}

	public SrhPessoaPublicaModel getPessoaPublica() {
		return pessoaPublica;
	}

	public Integer getIdFalta() {
		return idFalta;
	}

	public void setIdFalta(Integer idFalta) {
		this.idFalta = idFalta;
	}
}
