/*
 * Persists overtime hours of a given overtime type for one public servant in one competência.
 * isPeriodo matches a movement to a period through its competência, which is converted to a period
 * and tested for overlap. This is the same rule SrhAdicionalNoturnoModel uses.
 */
package es.solbetra.model.movimento;

import es.brucutu.model.Periodo;
import es.solbetra.model.BaseSrhModel;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhTipoHoraExtraModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;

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
 * The persistent class for the SRH_HORAEXTRA database table.
 */
@Entity
@Table(name = "SRH_HORAEXTRA")
public class SrhHoraExtraModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhHoraExtraModel")
	@GenericGenerator(name = "inc_SrhHoraExtraModel", strategy = "increment")
	private Integer idHoraExtra;

	/**
	 * Lazy reference to the overtime type row; reading its data outside a session fails.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDTIPOHORAEXTRA")
	private SrhTipoHoraExtraModel tipoHoraExtra;

	/**
	 * Lazy; isPeriodo loads it when the period is non-null.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDCOMPETENCIA")
	private SrhCompetenciaModel competencia;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPESSOAPUBLICA")
	private SrhPessoaPublicaModel pessoaPublica;

	/**
	 * BigDecimal hours, so partial hours are kept exactly.
	 */
	private BigDecimal qtdeHoras;

	/** True when the month the movement was launched in shares a day with the period. */
	public boolean isPeriodo(Periodo periodo) {
		// Returns false for a null period or an unset competência without loading competência.
		// Otherwise overlap on any day counts, so a period spanning two months matches movements
		// of both.
		return periodo != null && competencia != null && competencia.paraPeriodo().intersectaCom(periodo);
	}

	public Integer getIdHoraExtra() {
		return idHoraExtra;
	}

	public void setIdHoraExtra(Integer idHoraExtra) {
		this.idHoraExtra = idHoraExtra;
	}

	public SrhPessoaPublicaModel getPessoaPublica() {
		return pessoaPublica;
	}

	public void setPessoaPublica(SrhPessoaPublicaModel pessoaPublica) {
		this.pessoaPublica = pessoaPublica;
	}

	public SrhCompetenciaModel getCompetencia() {
		return competencia;
	}

	public void setCompetencia(SrhCompetenciaModel competencia) {
		this.competencia = competencia;
	}

	public SrhTipoHoraExtraModel getTipoHoraExtra() {
		return tipoHoraExtra;
	}

	public void setTipoHoraExtra(SrhTipoHoraExtraModel tipoHoraExtra) {
		this.tipoHoraExtra = tipoHoraExtra;
	}

	public BigDecimal getQtdeHoras() {
		return qtdeHoras;
	}

	public void setQtdeHoras(BigDecimal qtdeHoras) {
		this.qtdeHoras = qtdeHoras;
	}
}
