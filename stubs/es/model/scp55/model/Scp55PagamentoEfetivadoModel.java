package es.model.scp55.model;

/**
 * Stand-in for outside code (es.model.scp55.model).
 */
public class Scp55PagamentoEfetivadoModel {
	private Object pagamento;
	private Object idPagamento;
	private String data;

	public Object getPagamento() {
		return pagamento;
	}

	public Object getIdPagamento() {
		return idPagamento;
	}

	public String getData() {
		return data;
	}
}
