package es.solbetra.controlador.movimentoverbaalternativa;

import es.solbetra.types.TipoPessoaPublicaType;

public class PessoaPublicaImportacaoDiariaContabilidadeDTO {
	private String cpf;
	private Object idPessoaPublica;
	private Object matricula;
	private Object nome;
	private String observacao;
	private Object cpfOuCnpjFormatado;
	private TipoPessoaPublicaType tipoPessoaPublica;
	private Object dataInicio;

	public String getCpf() {
		return cpf;
	}

	public Object getIdPessoaPublica() {
		return idPessoaPublica;
	}

	public Object getMatricula() {
		return matricula;
	}

	public Object getNome() {
		return nome;
	}

	public String getObservacao() {
		return observacao;
	}

	public Object getCpfOuCnpjFormatado() {
		return cpfOuCnpjFormatado;
	}

	public TipoPessoaPublicaType getTipoPessoaPublica() {
		return tipoPessoaPublica;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

	public Object getDataInicio() {
		return dataInicio;
	}
}
