package es.solbetra.controlador.cadastro.pessoa.pessoaFisica;

public class PessoaFisicaEnderecoExteriorModelView {
	private Object idPais;
	private Object idPessoaFisicaEndExterior;
	private Object codigoPostal;
	private Object logradouro;
	private Object numero;
	private Object bairro;
	private Object complemento;
	private Object nomeCidade;

	public Object getIdPais() {
		return idPais;
	}

	public Object getIdPessoaFisicaEndExterior() {
		return idPessoaFisicaEndExterior;
	}

	public Object getCodigoPostal() {
		return codigoPostal;
	}

	public Object getLogradouro() {
		return logradouro;
	}

	public Object getNumero() {
		return numero;
	}

	public Object getBairro() {
		return bairro;
	}

	public Object getComplemento() {
		return complemento;
	}

	public Object getNomeCidade() {
		return nomeCidade;
	}
}
