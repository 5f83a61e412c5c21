/*
 * Joins an access restriction to one SrhPessoaFisicaModel, as a JPA entity on
 * SRH_RESTRICAOACESSORESPONSAVEL. Each row pairs one restriction with one person, and its id comes
 * from Hibernate's increment generator.
 */
package es.solbetra.model.restricaoacesso;

import es.solbetra.model.BaseSrhModel;
import es.solbetra.model.pessoa.SrhPessoaFisicaModel;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_RESTRICAOACESSORESPONSAVEL database table.
 */
@Entity
@Table(name = "SRH_RESTRICAOACESSORESPONSAVEL")
public class SrhRestricaoAcessoResponsavelModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhRestricaoAcessoResponsavelModel")
	@GenericGenerator(name = "inc_SrhRestricaoAcessoResponsavelModel", strategy = "increment")
	private Integer idRestricaoAcessoResp;

	/**
	 * This is a lazy link through CODPESSOAFISICA. Reading its fields after the session closes
	 * cannot load the row.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODPESSOAFISICA")
	private SrhPessoaFisicaModel srhPessoaFisica;

	/**
	 * This is the owning side of SrhRestricaoAcessoModel.listaResponsaveis. setRestricaoAcesso
	 * writes IDRESTRICAOACESSO, and the list only reflects rows saved with it. There is no getter
	 * here.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDRESTRICAOACESSO")
	private SrhRestricaoAcessoModel restricaoAcesso;

	public void setSrhPessoaFisica(SrhPessoaFisicaModel srhPessoaFisica) {
		this.srhPessoaFisica = srhPessoaFisica;
	}

	public void setRestricaoAcesso(SrhRestricaoAcessoModel restricaoAcesso) {
		this.restricaoAcesso = restricaoAcesso;
	}

	public void setIdRestricaoAcessoResp(Integer idRestricaoAcessoResp) {
		this.idRestricaoAcessoResp = idRestricaoAcessoResp;
	}

	public Integer getIdRestricaoAcessoResp() {
		return idRestricaoAcessoResp;
	}

	public SrhPessoaFisicaModel getSrhPessoaFisica() {
		return srhPessoaFisica;
	}
}
