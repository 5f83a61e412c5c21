package es.solbetra.model.lancamento.valealimentacao;

import es.solbetra.model.SrhCargaHorariaModel;
import java.math.BigDecimal;

public class SrhConfiguracaoValeAlimentacaoValorPorCargaHorariaModel {
	private SrhCargaHorariaModel cargaHoraria;
	private BigDecimal valor;

	public SrhCargaHorariaModel getCargaHoraria() {
		return cargaHoraria;
	}

	public BigDecimal getValor() {
		return valor;
	}
}
