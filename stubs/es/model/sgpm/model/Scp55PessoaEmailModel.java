package es.model.sgpm.model;

import es.solbetra.model.pessoa.SrhPessoaFisicaModel;

/**
 * Stand-in for outside code (es.model.sgpm.model).
 */
public class Scp55PessoaEmailModel {
	private Boolean ehPrincipal;
	private String email;
	private Integer idPessoaEmail;
	private SrhPessoaFisicaModel pessoa;
	private Scp55TipoEmailModel tipoEmail;

	public void setIdPessoaEmail(Integer idPessoaEmail) {
		this.idPessoaEmail = idPessoaEmail;
	}

	public void setPessoa(SrhPessoaFisicaModel pessoa) {
		this.pessoa = pessoa;
	}

	public void setTipoEmail(Scp55TipoEmailModel tipoEmail) {
		this.tipoEmail = tipoEmail;
	}

	public void setEhPrincipal(Boolean ehPrincipal) {
		this.ehPrincipal = ehPrincipal;
	}

	public Boolean getEhPrincipal() {
		return ehPrincipal;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}
}
