package es.solbetra.model.lancamento.valealimentacao;

import java.math.BigDecimal;

public class SrhConfiguracaoValeAlimentacaoValorPorCargaHorariaModel {
	private Object cargaHoraria;
	private BigDecimal valor;

	public Object getCargaHoraria() {
		return cargaHoraria;
	}

	public BigDecimal getValor() {
		return valor;
	}
}
