package es.solbetra.model.consignacao;

import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;

public class SrhConsignacaoBancoModel {
	private Integer idConsignacao;
	private SrhPessoaPublicaModel pessoaPublica;
	private String descricao;
	private Object regSequencial;
	private Object motivoNaoDesc;
	private SrhArquivoConsignacaoBancoModel arquivo;
	private Object valor;

	public Integer getIdConsignacao() {
		return idConsignacao;
	}

	public SrhPessoaPublicaModel getPessoaPublica() {
		return pessoaPublica;
	}

	public String getDescricao() {
		return descricao;
	}

	public Object getRegSequencial() {
		return regSequencial;
	}

	public Object getMotivoNaoDesc() {
		return motivoNaoDesc;
	}

	public SrhArquivoConsignacaoBancoModel getArquivo() {
		return arquivo;
	}

	public Object getValor() {
		return valor;
	}

	public void setMotivoNaoDesc(Object motivoNaoDesc) {
		this.motivoNaoDesc = motivoNaoDesc;
	}
}
