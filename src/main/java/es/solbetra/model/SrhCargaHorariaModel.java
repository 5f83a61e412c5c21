package es.solbetra.model;

import java.math.BigDecimal;

public class SrhCargaHorariaModel {
	private BigDecimal cargaHorariaDiaria;
	private BigDecimal nrCargaSemanal;
	private BigDecimal nrCargaMensal;
	private Integer idCargaHoraria;

	public BigDecimal getCargaHorariaDiaria() {
		return cargaHorariaDiaria;
	}

	public BigDecimal getNrCargaSemanal() {
		return nrCargaSemanal;
	}

	public BigDecimal getNrCargaMensal() {
		return nrCargaMensal;
	}

	public Integer getIdCargaHoraria() {
		return idCargaHoraria;
	}

	public void setIdCargaHoraria(Integer idCargaHoraria) {
		this.idCargaHoraria = idCargaHoraria;
	}
}
