package es.solbetra.controlador.movimento.consiginacao;

import es.brucutu.front.mensagem.EsMensagens;

public class FormularioConsignacao {
	private Integer idConsignacao;
	private EsMensagens esMensagens = new EsMensagens();
	private Integer tpMotivoNaoDesconto;
	private Object descricao;
	private Object sequencial;
	private Object valor;
	private Integer matricula;
	private String nomePessoaPublica;
	private Object razaoSocial;

	public Integer getIdConsignacao() {
		return idConsignacao;
	}

	public EsMensagens getEsMensagens() {
		return esMensagens;
	}

	public Integer getTpMotivoNaoDesconto() {
		return tpMotivoNaoDesconto;
	}

	public void setIdConsignacao(Integer idConsignacao) {
		this.idConsignacao = idConsignacao;
	}

	public void setDescricao(Object descricao) {
		this.descricao = descricao;
	}

	public void setSequencial(Object sequencial) {
		this.sequencial = sequencial;
	}

	public void setTpMotivoNaoDesconto(Integer tpMotivoNaoDesconto) {
		this.tpMotivoNaoDesconto = tpMotivoNaoDesconto;
	}

	public void setValor(Object valor) {
		this.valor = valor;
	}

	public void setMatricula(Integer matricula) {
		this.matricula = matricula;
	}

	public void setNomePessoaPublica(String nomePessoaPublica) {
		this.nomePessoaPublica = nomePessoaPublica;
	}

	public void setRazaoSocial(Object razaoSocial) {
		this.razaoSocial = razaoSocial;
	}
}
