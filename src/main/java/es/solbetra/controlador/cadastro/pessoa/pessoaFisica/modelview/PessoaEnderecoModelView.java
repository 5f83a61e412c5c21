/*
 * One address row of a person, carrying both lookup ids (idBairro, idLocalidade, idTipoEndereco,
 * idEndereco) and their display text, a preformatted enderecoFormatado, and the TpActionType for
 * the row. principal here is a primitive boolean that defaults to false, unlike the nullable
 * TpSimNaoType marker in PessoaEmailModelView. The id and text values are independent fields, so
 * the class does not check that they match.
 */
package es.solbetra.controlador.cadastro.pessoa.pessoaFisica.modelview;

import es.base.TpActionType;

public class PessoaEnderecoModelView {
	private TpActionType tpAction;
	private Integer idPessoaEndereco;
	private Integer idBairro;
	private String bairro;
	private Integer idLocalidade;
	private boolean principal;
	private Integer idEndereco;
	private String enderecoFormatado;
	private Integer idTipoEndereco;
	private String cep;
	private String endereco;
	private String numero;
	private String complemento;
	private String uf;
	private String localidade;
	private String tipoEndereco;

	public TpActionType getTpAction() {
		return tpAction;
	}

	public Integer getIdPessoaEndereco() {
		return idPessoaEndereco;
	}

	public Integer getIdBairro() {
		return idBairro;
	}

	public String getBairro() {
		return bairro;
	}

	public Integer getIdLocalidade() {
		return idLocalidade;
	}

	public boolean isPrincipal() {
		return principal;
	}

	public Integer getIdEndereco() {
		return idEndereco;
	}

	public String getEnderecoFormatado() {
		return enderecoFormatado;
	}

	public Integer getIdTipoEndereco() {
		return idTipoEndereco;
	}

	public String getCep() {
		return cep;
	}

	public String getEndereco() {
		return endereco;
	}

	public String getNumero() {
		return numero;
	}

	public String getComplemento() {
		return complemento;
	}

	public String getUf() {
		return uf;
	}

	public String getLocalidade() {
		return localidade;
	}

	public String getTipoEndereco() {
		return tipoEndereco;
	}
}
