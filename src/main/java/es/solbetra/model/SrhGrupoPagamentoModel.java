package es.solbetra.model;

public class SrhGrupoPagamentoModel {
	private String nomeGrupoPagamento;
	private Integer idGrupoPagamento;

	public String getNomeGrupoPagamento() {
		return nomeGrupoPagamento;
	}

	public Integer getIdGrupoPagamento() {
		return idGrupoPagamento;
	}

	public void setIdGrupoPagamento(Integer idGrupoPagamento) {
		this.idGrupoPagamento = idGrupoPagamento;
	}
}
