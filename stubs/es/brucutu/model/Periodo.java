package es.brucutu.model;

import es.brucutu.utils.TreatDate;

import java.util.Date;

/**
 * Stand-in for outside code (es.brucutu.model).
 */
public class Periodo {
	private Date dtFinal;
	private Date dtInicio;

	public boolean aDataEstaNoPeriodo(Date date) {
		throw new UnsupportedOperationException("GAP");
	}

	public Date getDtFinal() {
		return dtFinal;
	}

	public Date getDtInicio() {
		return dtInicio;
	}

	public boolean intersectaCom(Periodo periodo) {
		throw new UnsupportedOperationException("GAP");
	}

	public Integer numeroDeDiasNoPeriodo() {
		throw new UnsupportedOperationException("GAP");
	}

	public String getDtInicioFormatada() {
		return TreatDate.formatar(dtInicio);
	}

	public String getDtFinalFormatada() {
		return TreatDate.formatar(dtFinal);
	}

	public boolean ehPeriodoValido() {
		throw new UnsupportedOperationException("GAP");
	}

	public boolean contem(Periodo periodo) {
		throw new UnsupportedOperationException("GAP");
	}

	public String getPeriodoFormatadoDeAte() {
		throw new UnsupportedOperationException("GAP");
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
