package es.model.sgpm.model;

import es.brucutu.utils.TrataNumero;
import es.model.sgpm.types.TpPessoaType;

import java.io.Serializable;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 * Stand-in for the shared registry's person (PESSOA): the code every system of the maker shares,
 * the name, the document and the main address as text. Natural persons extend it in PESSOAFISICA
 * (and the payroll's own data in SRH_PESSOAFISICA), joined by CODPESSOA. The code is given by the
 * caller (PessoaBO.getNextCodPessoa).
 */
@Entity
@Table(name = "PESSOA")
@Inheritance(strategy = InheritanceType.JOINED)
public class PessoaModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	private Integer codPessoa;

	private String nome;

	private String cpfOuCnpj;

	private String digito;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODTIPOPESSOA")
	private TipoPessoaModel tipoPessoa;

	private String endereco;
	private String numero;
	private String complemento;
	private String bairro;
	private String cidade;
	private String uf;
	private String cep;

	@OneToMany(mappedBy = "pessoa")
	private List<PessoaEnderecoModel> enderecos;

	/** A legal person by its kind, or, without a kind, by a document of 14 digits. */
	public boolean ehPessoaJuridica() {
		if (tipoPessoa != null && tipoPessoa.getCodTipoPessoa() != null) {
			return TpPessoaType.PESSOA_JURIDICA.getValue().equals(tipoPessoa.getCodTipoPessoa());
		}
		return cpfOuCnpj != null && TrataNumero.soNumero(cpfOuCnpj).length() == 14;
	}

	/** The address marked as main among the person's addresses (null when none is). */
	public PessoaEnderecoModel enderecoPrincipal() {
		if (enderecos == null) {
			return null;
		}
		for (PessoaEnderecoModel pessoaEndereco : enderecos) {
			if (pessoaEndereco.isFlagPrincipal()) {
				return pessoaEndereco;
			}
		}
		return null;
	}

	public Integer getCodPessoa() {
		return codPessoa;
	}

	public void setCodPessoa(Integer codPessoa) {
		this.codPessoa = codPessoa;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public String getCpfOuCnpj() {
		return cpfOuCnpj;
	}

	public void setCpfOuCnpj(String cpfOuCnpj) {
		this.cpfOuCnpj = cpfOuCnpj;
	}

	public String getDigito() {
		return digito;
	}

	public void setDigito(String digito) {
		this.digito = digito;
	}

	public TipoPessoaModel getTipoPessoa() {
		return tipoPessoa;
	}

	public void setTipoPessoa(TipoPessoaModel tipoPessoa) {
		this.tipoPessoa = tipoPessoa;
	}

	public String getEndereco() {
		return endereco;
	}

	public void setEndereco(String endereco) {
		this.endereco = endereco;
	}

	public String getNumero() {
		return numero;
	}

	public void setNumero(String numero) {
		this.numero = numero;
	}

	public String getComplemento() {
		return complemento;
	}

	public void setComplemento(String complemento) {
		this.complemento = complemento;
	}

	public String getBairro() {
		return bairro;
	}

	public void setBairro(String bairro) {
		this.bairro = bairro;
	}

	public String getCidade() {
		return cidade;
	}

	public void setCidade(String cidade) {
		this.cidade = cidade;
	}

	public String getUf() {
		return uf;
	}

	public void setUf(String uf) {
		this.uf = uf;
	}

	public String getCep() {
		return cep;
	}

	public void setCep(String cep) {
		this.cep = cep;
	}

	public List<PessoaEnderecoModel> getEnderecos() {
		return enderecos;
	}

	public void setEnderecos(List<PessoaEnderecoModel> enderecos) {
		this.enderecos = enderecos;
	}
}
