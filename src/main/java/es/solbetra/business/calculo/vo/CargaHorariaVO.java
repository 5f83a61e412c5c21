package es.solbetra.business.calculo.vo;

import es.solbetra.model.SrhCargaHorariaModel;
import java.math.BigDecimal;

public class CargaHorariaVO {
	private BigDecimal cargaHorariaDiaria;

	public BigDecimal getCargaHorariaDiaria() {
		return cargaHorariaDiaria;
	}

	public CargaHorariaVO(SrhCargaHorariaModel srhCargaHorariaModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
