package es.model.scp55.model;

import java.util.Date;

/**
 * Stand-in for outside code (es.model.scp55.model).
 */
public class Scp55PagamentoEfetivadoModel {
	private Scp55PagamentoModel pagamento;
	private Integer idPagamento;
	private Date data;

	public Scp55PagamentoModel getPagamento() {
		return pagamento;
	}

	public Integer getIdPagamento() {
		return idPagamento;
	}

	public Date getData() {
		return data;
	}
}
