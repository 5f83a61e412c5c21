package es.solbetra.model;

import es.solbetra.model.pessoa.SrhPessoaJuridicaModel;

public class SrhAgenteIntegracaoModel {
	private Integer idAgenteIntegracao;
	private Object codigo;
	private SrhPessoaJuridicaModel pessoaJuridica;
	private Object nmAgenteIntegracao;
	private boolean checBoxAgenteIntegracaoSelecionado;

	public Integer getIdAgenteIntegracao() {
		return idAgenteIntegracao;
	}

	public Object getCodigo() {
		return codigo;
	}

	public SrhPessoaJuridicaModel getPessoaJuridica() {
		return pessoaJuridica;
	}

	public Object getNmAgenteIntegracao() {
		return nmAgenteIntegracao;
	}

	public void setIdAgenteIntegracao(Integer idAgenteIntegracao) {
		this.idAgenteIntegracao = idAgenteIntegracao;
	}

	public boolean isChecBoxAgenteIntegracaoSelecionado() {
		return checBoxAgenteIntegracaoSelecionado;
	}
}
