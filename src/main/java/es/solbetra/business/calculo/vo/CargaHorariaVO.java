/*
 * Copies the id and the daily, weekly and monthly workload of a SrhCargaHorariaModel. A null model
 * leaves every field null instead of failing.
 */
package es.solbetra.business.calculo.vo;

import es.solbetra.model.SrhCargaHorariaModel;

import java.math.BigDecimal;

/**
 * Carga horária (diária, semanal e mensal) de uma matrícula.
 */
public class CargaHorariaVO {

	private Integer idCargaHoraria;
	private BigDecimal cargaHorariaDiaria;
	private BigDecimal cargaHorariaSemanal;
	private BigDecimal cargaHorariaMensal;

	public CargaHorariaVO(SrhCargaHorariaModel cargaHoraria) {
		if (cargaHoraria == null) {
			return;
		}
		this.idCargaHoraria = cargaHoraria.getIdCargaHoraria();
		this.cargaHorariaDiaria = cargaHoraria.getCargaHorariaDiaria();
		// The weekly and monthly figures come from getNrCargaSemanal and getNrCargaMensal
		// respectively.
		this.cargaHorariaSemanal = cargaHoraria.getNrCargaSemanal();
		this.cargaHorariaMensal = cargaHoraria.getNrCargaMensal();
	}

	public Integer getIdCargaHoraria() {
		return idCargaHoraria;
	}

	public BigDecimal getCargaHorariaDiaria() {
		return cargaHorariaDiaria;
	}

	public BigDecimal getCargaHorariaSemanal() {
		return cargaHorariaSemanal;
	}

	public BigDecimal getCargaHorariaMensal() {
		return cargaHorariaMensal;
	}
}
