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
	private Object enderecoFormatado;
	private Object idTipoEndereco;
	private Object cep;
	private Object endereco;
	private Object numero;
	private Object complemento;
	private Object uf;
	private Object localidade;
	private Object tipoEndereco;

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

	public Object getEnderecoFormatado() {
		return enderecoFormatado;
	}

	public Object getIdTipoEndereco() {
		return idTipoEndereco;
	}

	public Object getCep() {
		return cep;
	}

	public Object getEndereco() {
		return endereco;
	}

	public Object getNumero() {
		return numero;
	}

	public Object getComplemento() {
		return complemento;
	}

	public Object getUf() {
		return uf;
	}

	public Object getLocalidade() {
		return localidade;
	}

	public Object getTipoEndereco() {
		return tipoEndereco;
	}
}
