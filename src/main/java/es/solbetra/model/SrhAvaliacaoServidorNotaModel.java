package es.solbetra.model;

import java.math.BigDecimal;

public class SrhAvaliacaoServidorNotaModel {
	private SrhFatorAvaliacaoModel fatorAvaliacao;
	private BigDecimal valor;

	public SrhFatorAvaliacaoModel getFatorAvaliacao() {
		return fatorAvaliacao;
	}

	public BigDecimal getValor() {
		return valor;
	}
}
