package es.solbetra.model;

public class SrhGrupoPagamentoModel {
	private String nomeGrupoPagamento;
	private Object idGrupoPagamento;

	public String getNomeGrupoPagamento() {
		return nomeGrupoPagamento;
	}

	public Object getIdGrupoPagamento() {
		return idGrupoPagamento;
	}

	public void setIdGrupoPagamento(Object idGrupoPagamento) {
		this.idGrupoPagamento = idGrupoPagamento;
	}
}
