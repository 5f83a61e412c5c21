package es.model.scp55.model;

import java.math.BigDecimal;

/**
 * Stand-in for outside code (es.model.scp55.model).
 */
public class Scp55EstornoPagamentoModel {
	private Scp55PagamentoModel pagamento;
	private BigDecimal valor;

	public Scp55PagamentoModel getPagamento() {
		return pagamento;
	}

	public BigDecimal getValor() {
		return valor;
	}
}
