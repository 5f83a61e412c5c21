package es.brucutu.model;

import java.util.Date;

/**
 * Stand-in for outside code (es.brucutu.model).
 */
public class Periodo {
	private Date dtFinal;
	private Date dtInicio;
	private Object dtInicioFormatada;
	private Object dtFinalFormatada;
	private Object periodoFormatadoDeAte;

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

	public Object getDtInicioFormatada() {
		return dtInicioFormatada;
	}

	public Object getDtFinalFormatada() {
		return dtFinalFormatada;
	}

	public boolean ehPeriodoValido() {
		throw new UnsupportedOperationException("GAP");
	}

	public boolean contem(Periodo periodo) {
		throw new UnsupportedOperationException("GAP");
	}

	public Object getPeriodoFormatadoDeAte() {
		return periodoFormatadoDeAte;
	}

	public Periodo(Object valor1, Object valor2) {
		throw new UnsupportedOperationException("GAP");
	}

	public void setDtFinal(Date dtFinal) {
		this.dtFinal = dtFinal;
	}

	public void setDtInicio(Date dtInicio) {
		this.dtInicio = dtInicio;
	}

	public Periodo(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public Periodo() {
	}
}
