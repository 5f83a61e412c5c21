package es.model.sgpm.model;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Stand-in for the shared registry's registration of a person in a professional council
 * (SGPM_PESSOAENTIDADECLASSE). The id is given by the caller (the next after the greatest).
 */
@Entity
@Table(name = "SGPM_PESSOAENTIDADECLASSE")
public class SgpmPessoaEntidadeClasseModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	private Integer idPessoaEntidadeClasse;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODPESSOA")
	private PessoaModel pessoa;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODTIPOENTIDADECLASSE")
	private SgpmTipoEntidadeClasseModel tipoEntidadeClasse;

	private String codRegistro;

	public Integer getIdPessoaEntidadeClasse() {
		return idPessoaEntidadeClasse;
	}

	public void setIdPessoaEntidadeClasse(Integer idPessoaEntidadeClasse) {
		this.idPessoaEntidadeClasse = idPessoaEntidadeClasse;
	}

	public PessoaModel getPessoa() {
		return pessoa;
	}

	public void setPessoa(PessoaModel pessoa) {
		this.pessoa = pessoa;
	}

	public SgpmTipoEntidadeClasseModel getTipoEntidadeClasse() {
		return tipoEntidadeClasse;
	}

	public void setTipoEntidadeClasse(SgpmTipoEntidadeClasseModel tipoEntidadeClasse) {
		this.tipoEntidadeClasse = tipoEntidadeClasse;
	}

	public String getCodRegistro() {
		return codRegistro;
	}

	public void setCodRegistro(String codRegistro) {
		this.codRegistro = codRegistro;
	}
}
