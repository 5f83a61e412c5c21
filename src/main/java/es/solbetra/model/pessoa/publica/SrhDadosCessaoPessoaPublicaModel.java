/*
 * Maps one SRH_DADOSCESSAOPESSOAPUBLICA row: the Cedente data of a public person, which is a
 * SrhPessoaJuridicaModel, a registration string, an admission date, a labour-regime enum and a
 * social-security regime code. The row also holds a SrhEsocialTabela1Model category and a yes/no
 * indicator. The class holds no logic, and each field has a plain getter and setter. Both
 * references are lazy, so reading through them needs an open session.
 */
package es.solbetra.model.pessoa.publica;

import es.solbetra.model.BaseSrhModel;
import es.solbetra.model.esocial.SrhEsocialTabela1Model;
import es.solbetra.model.pessoa.SrhPessoaJuridicaModel;
import es.solbetra.types.TpSimNaoType;
import es.solbetra.types.esocial.TpEsocialRegimeTrabalhistaType;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_DADOSCESSAOPESSOAPUBLICA database table.
 */
@Entity
@Table(name = "SRH_DADOSCESSAOPESSOAPUBLICA")
public class SrhDadosCessaoPessoaPublicaModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * The increment generator takes the table's highest id and counts up from it in memory.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhDadosCessaoPessoaPublicaModel")
	@GenericGenerator(name = "inc_SrhDadosCessaoPessoaPublicaModel", strategy = "increment")
	private Integer idDadosCessaoPessoaPublica;

	/**
	 * Lazy, so getCategoriaTrabalhadorTabela1 may return a proxy that loads on first use.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDCATEGORIATRABALHADORTABELA1")
	private SrhEsocialTabela1Model categoriaTrabalhadorTabela1;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPESSOAJURIDICACEDENTE")
	private SrhPessoaJuridicaModel pessoaJuridicaCedente;

	/**
	 * Stored by the ordinal of TpSimNaoType, so the order of those constants is part of the data.
	 */
	@Enumerated(EnumType.ORDINAL)
	private TpSimNaoType tpIndicativoPemuneracaoEfetivo;

	/**
	 * Free text kept as given, with no format check here.
	 */
	private String matriculaCedente;

	/**
	 * Set by the caller as is; nothing compares it with other dates.
	 */
	private Date dtAdmissaoCedente;

	/**
	 * Stored by ordinal, so reordering TpEsocialRegimeTrabalhistaType constants changes the
	 * meaning of saved rows.
	 */
	@Enumerated(EnumType.ORDINAL)
	private TpEsocialRegimeTrabalhistaType tpRegimeTrabalhistaCedente;

	/**
	 * A bare Integer rather than an enum, so any value is accepted and stored, including null.
	 */
	private Integer tpRegimePrevidenciarioCedente;

	public Integer getIdDadosCessaoPessoaPublica() {
		return idDadosCessaoPessoaPublica;
	}

	public void setPessoaJuridicaCedente(SrhPessoaJuridicaModel pessoaJuridicaCedente) {
		this.pessoaJuridicaCedente = pessoaJuridicaCedente;
	}

	public void setCategoriaTrabalhadorTabela1(SrhEsocialTabela1Model categoriaTrabalhadorTabela1) {
		this.categoriaTrabalhadorTabela1 = categoriaTrabalhadorTabela1;
	}

	public void setTpIndicativoPemuneracaoEfetivo(TpSimNaoType tpIndicativoPemuneracaoEfetivo) {
		this.tpIndicativoPemuneracaoEfetivo = tpIndicativoPemuneracaoEfetivo;
	}

	public SrhEsocialTabela1Model getCategoriaTrabalhadorTabela1() {
		return categoriaTrabalhadorTabela1;
	}

	public void setIdDadosCessaoPessoaPublica(Integer idDadosCessaoPessoaPublica) {
		this.idDadosCessaoPessoaPublica = idDadosCessaoPessoaPublica;
	}

	public void setMatriculaCedente(String matriculaCedente) {
		this.matriculaCedente = matriculaCedente;
	}

	public void setDtAdmissaoCedente(Date dtAdmissaoCedente) {
		this.dtAdmissaoCedente = dtAdmissaoCedente;
	}

	public void setTpRegimeTrabalhistaCedente(TpEsocialRegimeTrabalhistaType tpRegimeTrabalhistaCedente) {
		this.tpRegimeTrabalhistaCedente = tpRegimeTrabalhistaCedente;
	}

	public void setTpRegimePrevidenciarioCedente(Integer tpRegimePrevidenciarioCedente) {
		this.tpRegimePrevidenciarioCedente = tpRegimePrevidenciarioCedente;
	}

	public SrhPessoaJuridicaModel getPessoaJuridicaCedente() {
		return pessoaJuridicaCedente;
	}

	public TpSimNaoType getTpIndicativoPemuneracaoEfetivo() {
		return tpIndicativoPemuneracaoEfetivo;
	}

	public String getMatriculaCedente() {
		return matriculaCedente;
	}

	public Date getDtAdmissaoCedente() {
		return dtAdmissaoCedente;
	}

	public TpEsocialRegimeTrabalhistaType getTpRegimeTrabalhistaCedente() {
		return tpRegimeTrabalhistaCedente;
	}

	public Integer getTpRegimePrevidenciarioCedente() {
		return tpRegimePrevidenciarioCedente;
	}
}
