package es.solbetra.model.pessoa.publica;

import es.model.sgpm.model.PaisModel;

public class SrhPessoaFisicaEnderecoExteriorModel {
	private Object idPessoaFisicaEndExterior;
	private PaisModel pais;
	private Object codigoPostal;
	private Object logradouro;
	private Object numero;
	private Object bairro;
	private Object complemento;
	private Object nomeCidade;

	public void setPais(PaisModel pais) {
		this.pais = pais;
	}

	public Object getIdPessoaFisicaEndExterior() {
		return idPessoaFisicaEndExterior;
	}

	public void setIdPessoaFisicaEndExterior(Object idPessoaFisicaEndExterior) {
		this.idPessoaFisicaEndExterior = idPessoaFisicaEndExterior;
	}

	public void setCodigoPostal(Object codigoPostal) {
		this.codigoPostal = codigoPostal;
	}

	public void setLogradouro(Object logradouro) {
		this.logradouro = logradouro;
	}

	public void setNumero(Object numero) {
		this.numero = numero;
	}

	public void setBairro(Object bairro) {
		this.bairro = bairro;
	}

	public void setComplemento(Object complemento) {
		this.complemento = complemento;
	}

	public void setNomeCidade(Object nomeCidade) {
		this.nomeCidade = nomeCidade;
	}
}
