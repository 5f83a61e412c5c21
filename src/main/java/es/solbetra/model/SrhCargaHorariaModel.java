package es.solbetra.model;

import java.math.BigDecimal;

public class SrhCargaHorariaModel {
	private BigDecimal cargaHorariaDiaria;
	private Object nrCargaSemanal;
	private Object nrCargaMensal;
	private Integer idCargaHoraria;

	public BigDecimal getCargaHorariaDiaria() {
		return cargaHorariaDiaria;
	}

	public Object getNrCargaSemanal() {
		return nrCargaSemanal;
	}

	public Object getNrCargaMensal() {
		return nrCargaMensal;
	}

	public Integer getIdCargaHoraria() {
		return idCargaHoraria;
	}

	public void setIdCargaHoraria(Integer idCargaHoraria) {
		this.idCargaHoraria = idCargaHoraria;
	}
}
