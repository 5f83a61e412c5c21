/*
 * Maps one período de férias: its start and end dates, a day count, a payment date, the férias it
 * belongs to and the calculations that point to it. quantidadeDiasDoPeriodoNaCompetencia clips the
 * period to a competência's bounds through Periodo and counts the days that remain.
 * isPeriodoJaCalculado tells whether any calculation row references the period. The only setter is
 * for the id, so every other field is filled from the database.
 */
package es.solbetra.model;

import es.brucutu.model.Periodo;
import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.model.lancamento.ferias.SrhFeriasModel;

import java.io.Serializable;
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
 * The persistent class for the SRH_PERIODOFERIAS database table.
 */
@Entity
@Table(name = "SRH_PERIODOFERIAS")
public class SrhPeriodoFeriasModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhPeriodoFeriasModel")
	@GenericGenerator(name = "inc_SrhPeriodoFeriasModel", strategy = "increment")
	private Integer idPeriodoFerias;

	private Date dataPagamento;

	/**
	 * This is the inverse side of SrhCalculoModel.periodoFerias. The foreign key lives on the
	 * calculation rows, so adding to this list alone stores nothing.
	 */
	@OneToMany(mappedBy = "periodoFerias")
	private List<SrhCalculoModel> calculos;

	private Integer diasPeriodo;

	private Date dtInicio;

	private Date dtFim;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDFERIAS")
	private SrhFeriasModel ferias;

	public Date getDataPagamento() {
		return dataPagamento;
	}

	/** The days of the period, from its start to its end, that fall in the month. */
	public int quantidadeDiasDoPeriodoNaCompetencia(SrhCompetenciaModel srhCompetenciaModel) {
		// Missing dates count as zero days. This check runs before the competência is read, so a
		// null argument causes no failure only in this case.
		if (dtInicio == null || dtFim == null) {
			return 0;
		}
		Periodo competencia = srhCompetenciaModel.paraPeriodo();
		// Periods that do not overlap the month return zero here, because clipping them would
		// build a Periodo whose start falls after its end.
		if (!new Periodo(dtInicio, dtFim).intersectaCom(competencia)) {
			return 0;
		}
		// Each end is clipped to the month. A period from day 20 of one month to day 10 of the
		// next, asked about the first month, is counted from day 20 to that month's final date.
		Date inicio = dtInicio.before(competencia.getDtInicio()) ? competencia.getDtInicio() : dtInicio;
		Date fim = dtFim.after(competencia.getDtFinal()) ? competencia.getDtFinal() : dtFim;
		return new Periodo(inicio, fim).numeroDeDiasNoPeriodo();
	}

	public List<SrhCalculoModel> getCalculos() {
		return calculos;
	}

	public Integer getIdPeriodoFerias() {
		return idPeriodoFerias;
	}

	/** True once a calculation has been made for the period. */
	public boolean isPeriodoJaCalculado() {
		// Null and empty both mean not calculated. Reading the list may trigger its lazy load.
		return calculos != null && !calculos.isEmpty();
	}

	public Integer getDiasPeriodo() {
		return diasPeriodo;
	}

	public Date getDtInicio() {
		return dtInicio;
	}

	public Date getDtFim() {
		return dtFim;
	}

	public SrhFeriasModel getFerias() {
		return ferias;
	}

	public void setIdPeriodoFerias(Integer idPeriodoFerias) {
		this.idPeriodoFerias = idPeriodoFerias;
	}
}
