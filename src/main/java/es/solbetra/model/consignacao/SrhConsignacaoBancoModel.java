package es.solbetra.model.consignacao;

import es.brucutu.model.Arquivo;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;

public class SrhConsignacaoBancoModel {
	private Object idConsignacao;
	private SrhPessoaPublicaModel pessoaPublica;
	private Object descricao;
	private Object regSequencial;
	private Object motivoNaoDesc;
	private Arquivo arquivo;
	private Object valor;

	public Object getIdConsignacao() {
		return idConsignacao;
	}

	public SrhPessoaPublicaModel getPessoaPublica() {
		return pessoaPublica;
	}

	public Object getDescricao() {
		return descricao;
	}

	public Object getRegSequencial() {
		return regSequencial;
	}

	public Object getMotivoNaoDesc() {
		return motivoNaoDesc;
	}

	public Arquivo getArquivo() {
		return arquivo;
	}

	public Object getValor() {
		return valor;
	}

	public void setMotivoNaoDesc(Object motivoNaoDesc) {
		this.motivoNaoDesc = motivoNaoDesc;
	}
}
