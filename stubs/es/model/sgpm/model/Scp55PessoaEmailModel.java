package es.model.sgpm.model;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Stand-in for the shared registry's e-mail of a natural person (SCP55_PESSOAEMAIL), one of them
 * the main one. The id is given by the caller (the next after the greatest).
 */
@Entity
@Table(name = "SCP55_PESSOAEMAIL")
public class Scp55PessoaEmailModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	private Integer idPessoaEmail;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODPESSOA")
	private PessoaFisicaModel pessoa;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDTIPOEMAIL")
	private Scp55TipoEmailModel tipoEmail;

	private String email;

	private Boolean ehPrincipal;

	public Integer getIdPessoaEmail() {
		return idPessoaEmail;
	}

	public void setIdPessoaEmail(Integer idPessoaEmail) {
		this.idPessoaEmail = idPessoaEmail;
	}

	public PessoaFisicaModel getPessoa() {
		return pessoa;
	}

	public void setPessoa(PessoaFisicaModel pessoa) {
		this.pessoa = pessoa;
	}

	public Scp55TipoEmailModel getTipoEmail() {
		return tipoEmail;
	}

	public void setTipoEmail(Scp55TipoEmailModel tipoEmail) {
		this.tipoEmail = tipoEmail;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public Boolean getEhPrincipal() {
		return ehPrincipal;
	}

	public void setEhPrincipal(Boolean ehPrincipal) {
		this.ehPrincipal = ehPrincipal;
	}
}
