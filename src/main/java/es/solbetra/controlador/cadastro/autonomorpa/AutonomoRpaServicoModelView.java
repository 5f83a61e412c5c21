package es.solbetra.controlador.cadastro.autonomorpa;

import java.math.BigDecimal;

public class AutonomoRpaServicoModelView {
	private String descricao;
	private BigDecimal valor;

	public boolean ehTpActionDelete() {
		throw new UnsupportedOperationException("GAP");
	}

	public boolean ehRegistroValido() {
		throw new UnsupportedOperationException("GAP");
	}

	public String getDescricao() {
		return descricao;
	}

	public BigDecimal getValor() {
		return valor;
	}
}
