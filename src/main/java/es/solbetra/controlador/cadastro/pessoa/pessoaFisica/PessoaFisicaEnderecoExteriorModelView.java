/*
 * Holds an address abroad for a natural person as free text (postal code, street, number,
 * district, complement and city name), plus a country id and its own record id. Unlike
 * PessoaEnderecoModelView, it has no lookup ids for the district or city; all values are read
 * through getters only.
 */
package es.solbetra.controlador.cadastro.pessoa.pessoaFisica;

public class PessoaFisicaEnderecoExteriorModelView {
	private Integer idPais;
	private Integer idPessoaFisicaEndExterior;
	private String codigoPostal;
	private String logradouro;
	private String numero;
	private String bairro;
	private String complemento;
	private String nomeCidade;

	public Integer getIdPais() {
		return idPais;
	}

	public Integer getIdPessoaFisicaEndExterior() {
		return idPessoaFisicaEndExterior;
	}

	public String getCodigoPostal() {
		return codigoPostal;
	}

	public String getLogradouro() {
		return logradouro;
	}

	public String getNumero() {
		return numero;
	}

	public String getBairro() {
		return bairro;
	}

	public String getComplemento() {
		return complemento;
	}

	public String getNomeCidade() {
		return nomeCidade;
	}
}
