package es.model.scp55.model;

import java.math.BigDecimal;

/**
 * Stand-in for outside code (es.model.scp55.model): a payment of a settlement.
 */
public class Scp55PagamentoModel {
	private Integer idPagamento;
	private Scp55LiquidacaoModel liquidacao;
	private BigDecimal valor;
	private Scp55PagamentoEfetivadoModel pagamentoEfetivado;

	public Integer getIdPagamento() {
		return idPagamento;
	}

	public Scp55LiquidacaoModel getLiquidacao() {
		return liquidacao;
	}

	public BigDecimal getValor() {
		return valor;
	}

	public Scp55PagamentoEfetivadoModel getPagamentoEfetivado() {
		return pagamentoEfetivado;
	}
}
