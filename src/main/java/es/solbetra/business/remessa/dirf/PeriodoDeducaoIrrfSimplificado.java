package es.solbetra.business.remessa.dirf;

import es.brucutu.model.Periodo;

import java.math.BigDecimal;
import java.util.Date;

/**
 * A period in which the simplified income tax deduction (desconto simplificado mensal) is in
 * force, with its monthly value.
 */
public class PeriodoDeducaoIrrfSimplificado {

	private Date dtInicio;
	private Date dtFim;
	private BigDecimal valorDeducao;

	public PeriodoDeducaoIrrfSimplificado(Date dtInicio, Date dtFim, BigDecimal valorDeducao) {
		this.dtInicio = dtInicio;
		this.dtFim = dtFim;
		this.valorDeducao = valorDeducao;
	}

	/**
	 * A new Periodo is built on each call, over the same start and end dates this object holds.
	 */
	public Periodo getAsPeriodo() {
		return new Periodo(dtInicio, dtFim);
	}

	public Date getDtInicio() {
		return dtInicio;
	}

	public Date getDtFim() {
		return dtFim;
	}

	public BigDecimal getValorDeducao() {
		return valorDeducao;
	}
}
