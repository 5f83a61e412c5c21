package es.brucutu.model;

import es.brucutu.utils.TreatDate;

import java.util.Date;

/**
 * Stand-in for outside code (es.brucutu.model): a span of days, from the first to the last, both
 * counted; the hours of the dates are ignored.
 */
public class Periodo {
	private Date dtFinal;
	private Date dtInicio;

	/** True when the day of the date is from the first day to the last (no last day: open). */
	public boolean aDataEstaNoPeriodo(Date date) {
		if (date == null || dtInicio == null) {
			return false;
		}
		return !date.before(inicioDoDia()) && (dtFinal == null || !date.after(fimDoDia()));
	}

	private Date inicioDoDia() {
		return TreatDate.ajustaHoraParaZeroHoras(dtInicio);
	}

	private Date fimDoDia() {
		return TreatDate.ajustaHoraPara23e59(dtFinal);
	}

	public Date getDtFinal() {
		return dtFinal;
	}

	public Date getDtInicio() {
		return dtInicio;
	}

	/** True when the two periods share at least one day (a missing last day is open). */
	public boolean intersectaCom(Periodo periodo) {
		if (periodo == null || dtInicio == null || periodo.dtInicio == null) {
			return false;
		}
		boolean comecaAntesDoOutroAcabar = periodo.dtFinal == null || !inicioDoDia().after(periodo.fimDoDia());
		boolean outroComecaAntesDesteAcabar = dtFinal == null || !periodo.inicioDoDia().after(fimDoDia());
		return comecaAntesDoOutroAcabar && outroComecaAntesDesteAcabar;
	}

	/** Days from the first to the last, both counted: 01/03 to 31/03 is 31. */
	public Integer numeroDeDiasNoPeriodo() {
		if (dtInicio == null || dtFinal == null) {
			return 0;
		}
		return TreatDate.getDias(TreatDate.ajustaHoraPara23e59(TreatDate.getCalendar(dtFinal)), TreatDate.ajustaHoraParaZeroHoras(TreatDate.getCalendar(dtInicio)));
	}

	public String getDtInicioFormatada() {
		return TreatDate.formatar(dtInicio);
	}

	public String getDtFinalFormatada() {
		return TreatDate.formatar(dtFinal);
	}

	/** Both days given and the first not after the last. */
	public boolean ehPeriodoValido() {
		return dtInicio != null && dtFinal != null && !inicioDoDia().after(fimDoDia());
	}

	/** True when every day of the other period is in this one. */
	public boolean contem(Periodo periodo) {
		if (periodo == null || dtInicio == null || periodo.dtInicio == null) {
			return false;
		}
		if (periodo.inicioDoDia().before(inicioDoDia())) {
			return false;
		}
		if (dtFinal == null) {
			return true;
		}
		return periodo.dtFinal != null && !periodo.fimDoDia().after(fimDoDia());
	}

	/** "01/03/2024 até 31/03/2024". */
	public String getPeriodoFormatadoDeAte() {
		return getDtInicioFormatada() + " até " + getDtFinalFormatada();
	}

	public Periodo(Date dtInicio, Date dtFinal) {
		this.dtInicio = dtInicio;
		this.dtFinal = dtFinal;
	}

	public void setDtFinal(Date dtFinal) {
		this.dtFinal = dtFinal;
	}

	public void setDtInicio(Date dtInicio) {
		this.dtInicio = dtInicio;
	}

	public Periodo(Competencia competencia) {
		this(competencia.getPrimeiroDia(), competencia.getUltimoDia());
	}

	public Periodo() {
	}
}
