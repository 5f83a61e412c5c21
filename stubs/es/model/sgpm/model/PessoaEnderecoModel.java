package es.model.sgpm.model;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Stand-in for the shared registry's link of a person to one of its addresses (PESSOAENDERECO),
 * one of them marked as main. The id is given by the caller (the next after the greatest).
 */
@Entity
@Table(name = "PESSOAENDERECO")
public class PessoaEnderecoModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	private Integer idPessoaEndereco;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODPESSOA")
	private PessoaModel pessoa;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDENDERECO")
	private LogEnderecoModel endereco;

	private boolean flagPrincipal;

	public Integer getIdPessoaEndereco() {
		return idPessoaEndereco;
	}

	public void setIdPessoaEndereco(Integer idPessoaEndereco) {
		this.idPessoaEndereco = idPessoaEndereco;
	}

	public PessoaModel getPessoa() {
		return pessoa;
	}

	public void setPessoa(PessoaModel pessoa) {
		this.pessoa = pessoa;
	}

	public LogEnderecoModel getEndereco() {
		return endereco;
	}

	public void setEndereco(LogEnderecoModel endereco) {
		this.endereco = endereco;
	}

	public boolean isFlagPrincipal() {
		return flagPrincipal;
	}

	public void setFlagPrincipal(boolean flagPrincipal) {
		this.flagPrincipal = flagPrincipal;
	}
}
