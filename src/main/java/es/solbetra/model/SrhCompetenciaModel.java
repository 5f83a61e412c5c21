package es.solbetra.model;

import es.brucutu.business.MesType;
import es.brucutu.model.Competencia;
import es.brucutu.model.Periodo;
import es.brucutu.utils.TreatDate;
import es.model.sgpm.model.EntidadeModel;

import java.io.Serializable;
import java.time.LocalDateTime;
import java.util.Calendar;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;

import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_COMPETENCIA database table: a month of a year of the entidade.
 */
@Entity
@Table(name = "SRH_COMPETENCIA")
public class SrhCompetenciaModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhCompetenciaModel")
	@GenericGenerator(name = "inc_SrhCompetenciaModel", strategy = "increment")
	private Integer idCompetencia;

	/**
	 * The month runs from 1 to 12, as ehCompetenciaValida checks; getProximaCompetencia and
	 * getCompetenciaAnterior wrap at those ends.
	 */
	private Integer nrMesCompetencia;

	private Integer nrAnoCompetencia;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODENTIDADE")
	private EntidadeModel entidade;

	public SrhCompetenciaModel() {
	}

	public SrhCompetenciaModel(Date date) {
		// Month and year come from TreatDate as they are; no range check is made here.
		this(TreatDate.getMonth(date), TreatDate.getYear(date));
	}

	public SrhCompetenciaModel(Integer mes, Integer ano) {
		this.nrMesCompetencia = mes;
		this.nrAnoCompetencia = ano;
	}

	public Integer getIdCompetencia() {
		return idCompetencia;
	}

	public void setIdCompetencia(Integer idCompetencia) {
		this.idCompetencia = idCompetencia;
	}

	public Integer getNrMesCompetencia() {
		return nrMesCompetencia;
	}

	public Integer getNrAnoCompetencia() {
		return nrAnoCompetencia;
	}

	public Integer getMes() {
		return nrMesCompetencia;
	}

	public Integer getAno() {
		return nrAnoCompetencia;
	}

	public EntidadeModel getEntidade() {
		return entidade;
	}

	public void setEntidade(EntidadeModel entidade) {
		this.entidade = entidade;
	}

	/** The first day of the month, at zero hours. */
	public Date getPrimeiroDia() {
		return TreatDate.getDate(1, nrMesCompetencia, nrAnoCompetencia);
	}

	/** The last day of the month, at zero hours. */
	public Date getUltimoDia() {
		return TreatDate.getDate(getDiasCompetencia(), nrMesCompetencia, nrAnoCompetencia);
	}

	public Date getPrimeiroDiaDaProximaCompetencia() {
		// The next month is built unsaved only to reach its first day.
		return getProximaCompetencia().getPrimeiroDia();
	}

	public Date getPrimeiroDiaDoAnoComZeroHoras() {
		return TreatDate.getDate(1, 1, nrAnoCompetencia);
	}

	public Date getUltimoDiaDoAnoHora23e59() {
		return TreatDate.ajustaHoraPara23e59(TreatDate.getDate(31, 12, nrAnoCompetencia));
	}

	public LocalDateTime getPrimeiroDiaLocalDateTime() {
		return TreatDate.converter(getPrimeiroDia());
	}

	public LocalDateTime getUltimoDiaLocalDateTime() {
		return TreatDate.converter(getUltimoDia());
	}

	/** Days in the month: 28 to 31. */
	public int getDiasCompetencia() {
		// Follows the calendar: February gives 29 in 2024 and 28 in 2023.
		return TreatDate.getCalendar(getPrimeiroDia()).getActualMaximum(Calendar.DAY_OF_MONTH);
	}

	/** The month as one number, year first: 03/2024 is 202403. */
	public Integer getCompetenciaComoUnicoInt() {
		// Throws NullPointerException when month or year is null. The order holds because the
		// month stays below 100.
		return nrAnoCompetencia * 100 + nrMesCompetencia;
	}

	/** True when the day of the date, at any hour, is from the first to the last day of the month. */
	public boolean isDataNaCompetencia(@NotNull Date date) {
		// Both ends count; the upper bound is the last day moved by ajustaHoraPara23e59.
		return !date.before(getPrimeiroDia()) && !date.after(TreatDate.ajustaHoraPara23e59(getUltimoDia()));
	}

	public boolean isDataEstaDentroDaCompetencia(Date date) {
		// A null date gives false here, where isDataNaCompetencia would fail.
		return date != null && isDataNaCompetencia(date);
	}

	/** Days from the first day of the month to the date, both counted: the 10th gives 10. */
	public int getDiasAteDataBase(@NotNull Date date) {
		return new Periodo(getPrimeiroDia(), date).numeroDeDiasNoPeriodo();
	}

	/** The month before, with the same entidade; a new instance that is not saved. */
	public SrhCompetenciaModel getCompetenciaAnterior() {
		// January wraps back: 01/2024 gives 12/2023.
		SrhCompetenciaModel anterior = nrMesCompetencia == 1 ? new SrhCompetenciaModel(12, nrAnoCompetencia - 1)
				: new SrhCompetenciaModel(nrMesCompetencia - 1, nrAnoCompetencia);
		// The entidade reference is shared, not copied, and the new instance has no id.
		anterior.entidade = entidade;
		return anterior;
	}

	/** The month after, with the same entidade; a new instance that is not saved. */
	public SrhCompetenciaModel getProximaCompetencia() {
		// December wraps forward: 12/2024 gives 01/2025.
		SrhCompetenciaModel proxima = nrMesCompetencia == 12 ? new SrhCompetenciaModel(1, nrAnoCompetencia + 1)
				: new SrhCompetenciaModel(nrMesCompetencia + 1, nrAnoCompetencia);
		proxima.entidade = entidade;
		return proxima;
	}

	public boolean ehMaiorOuIgualA(SrhCompetenciaModel srhCompetenciaModel) {
		// A null argument throws. 202312 >= 202401 is false, so the year decides before the month.
		return getCompetenciaComoUnicoInt() >= srhCompetenciaModel.getCompetenciaComoUnicoInt();
	}

	public boolean ehMaiorOuIgualA(Date data) {
		return ehMaiorOuIgualA(new SrhCompetenciaModel(data));
	}

	/** Same month and year, whatever the ids. */
	public boolean isEquals(SrhCompetenciaModel srhCompetenciaModel) {
		// A null argument gives false.
		return srhCompetenciaModel != null && getCompetenciaComoUnicoInt().equals(srhCompetenciaModel.getCompetenciaComoUnicoInt());
	}

	public boolean ehCompetenciaValida() {
		// Only the month is range-checked; any non-null year passes.
		return nrAnoCompetencia != null && nrMesCompetencia != null && nrMesCompetencia >= 1 && nrMesCompetencia <= 12;
	}

	public Competencia paraCompetencia() {
		return new Competencia(nrAnoCompetencia, nrMesCompetencia);
	}

	public Periodo paraPeriodo() {
		return new Periodo(getPrimeiroDia(), getUltimoDia());
	}

	/** "03/2024". */
	public String getDescricao() {
		return String.format("%02d/%d", nrMesCompetencia, nrAnoCompetencia);
	}

	/** "Março". */
	public String getMesDaCompetenciaPorExtenso() {
		return MesType.getType(nrMesCompetencia).getDescription();
	}

	/** "Março/2024". */
	public String getMesDaCompetenciaPorExtensoBarraAno() {
		return getMesDaCompetenciaPorExtenso() + "/" + nrAnoCompetencia;
	}

	/** "Mar/2024". */
	public String getDescricaoMesCurtoBarraAnoDaCompetenciaPorExtenso() {
		return getMesDaCompetenciaPorExtenso().substring(0, 3) + "/" + nrAnoCompetencia;
	}

	/** "Mar/24". */
	public String getDescricaoMesCurtoBarraAnoDaCompetenciaCurtoPorExtenso() {
		// The year keeps its last two digits, padded: 2005 gives "05".
		return getMesDaCompetenciaPorExtenso().substring(0, 3) + "/" + String.format("%02d", nrAnoCompetencia % 100);
	}

	/**
	 * Hash and equality use only the id, as in the other models; the other side is read through its
	 * getter so that a lazy proxy compares by its id too.
	 */
	@Override
	public int hashCode() {
		return idCompetencia == null ? 0 : idCompetencia.hashCode();
	}

	/**
	 * Two unsaved instances, such as those from getProximaCompetencia, both have null ids and so
	 * are equal; use isEquals to compare months.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof SrhCompetenciaModel)) {
			return false;
		}
		Integer outroId = ((SrhCompetenciaModel) obj).getIdCompetencia();
		return idCompetencia == null ? outroId == null : idCompetencia.equals(outroId);
	}

	@Override
	public String toString() {
		return "SrhCompetenciaModel [idCompetencia=" + idCompetencia + ", " + nrMesCompetencia + "/" + nrAnoCompetencia + "]";
	}
}
