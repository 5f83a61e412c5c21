/*
 * Maps SRH_LICENCAPREMIOPERIODO, one dated period inside a SrhLicencaPremioModel with its own
 * TpTipoLicencaPremioPeriodoType. Rows link to the leave through IDLICENCAPREMIO and show up in
 * its periodos set; only the id can be set here.
 */
package es.solbetra.model;

import es.solbetra.types.TpTipoLicencaPremioPeriodoType;

import java.io.Serializable;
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
 * The persistent class for the SRH_LICENCAPREMIOPERIODO database table.
 */
@Entity
@Table(name = "SRH_LICENCAPREMIOPERIODO")
public class SrhLicencaPremioPeriodoModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhLicencaPremioPeriodoModel")
	@GenericGenerator(name = "inc_SrhLicencaPremioPeriodoModel", strategy = "increment")
	private Integer idLicencaPremioPeriodo;

	/**
	 * Both dates are java.util.Date values and may carry a time of day, so comparisons against
	 * whole days must allow for it.
	 */
	private Date dataInicio;

	private Date dataFim;

	/**
	 * Ordinal storage: the constant order in TpTipoLicencaPremioPeriodoType decides what each
	 * stored number means.
	 */
	@Enumerated(EnumType.ORDINAL)
	private TpTipoLicencaPremioPeriodoType tipoLicencaPremioPeriodo;

	/**
	 * Owning side of the leave's periodos set, loaded lazily.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDLICENCAPREMIO")
	private SrhLicencaPremioModel licencaPremio;

	public Date getDataInicio() {
		return dataInicio;
	}

	public Date getDataFim() {
		return dataFim;
	}

	public TpTipoLicencaPremioPeriodoType getTipoLicencaPremioPeriodo() {
		return tipoLicencaPremioPeriodo;
	}

	public Integer getIdLicencaPremioPeriodo() {
		return idLicencaPremioPeriodo;
	}

	public void setIdLicencaPremioPeriodo(Integer idLicencaPremioPeriodo) {
		this.idLicencaPremioPeriodo = idLicencaPremioPeriodo;
	}
}
