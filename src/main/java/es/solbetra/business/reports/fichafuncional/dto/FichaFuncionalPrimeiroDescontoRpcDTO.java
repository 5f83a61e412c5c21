/*
 * Carries the competencia year and month of a person's first RPC discount together with its rate,
 * set once by the constructor and read through getters; FichaFuncionalSolicitacoesRpcModelView
 * turns year and month into the first day of that month.
 */
package es.solbetra.business.reports.fichafuncional.dto;

import java.math.BigDecimal;

/**
 * The first complementary pension (RPC) rate discounted from a person: competencia and rate.
 */
public class FichaFuncionalPrimeiroDescontoRpcDTO {

	/**
	 * Year and month are kept apart, in the order the Competencia constructor takes them.
	 */
	private Integer nrAnoCompetencia;
	private Integer nrMesCompetencia;
	private BigDecimal aliquota;

	public FichaFuncionalPrimeiroDescontoRpcDTO(Integer nrAnoCompetencia, Integer nrMesCompetencia, BigDecimal aliquota) {
		this.nrAnoCompetencia = nrAnoCompetencia;
		this.nrMesCompetencia = nrMesCompetencia;
		this.aliquota = aliquota;
	}

	public Integer getNrAnoCompetencia() {
		return nrAnoCompetencia;
	}

	public Integer getNrMesCompetencia() {
		return nrMesCompetencia;
	}

	public BigDecimal getAliquota() {
		return aliquota;
	}
}
