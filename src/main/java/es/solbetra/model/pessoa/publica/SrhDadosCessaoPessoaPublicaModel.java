package es.solbetra.model.pessoa.publica;

import es.solbetra.model.esocial.SrhEsocialTabela1Model;
import es.solbetra.model.pessoa.SrhPessoaJuridicaModel;

public class SrhDadosCessaoPessoaPublicaModel {
	private Integer idDadosCessaoPessoaPublica;
	private SrhEsocialTabela1Model categoriaTrabalhadorTabela1;
	private SrhPessoaJuridicaModel pessoaJuridicaCedente;
	private Object tpIndicativoPemuneracaoEfetivo;
	private Object matriculaCedente;
	private Object dtAdmissaoCedente;
	private Object tpRegimeTrabalhistaCedente;
	private Object tpRegimePrevidenciarioCedente;

	public Integer getIdDadosCessaoPessoaPublica() {
		return idDadosCessaoPessoaPublica;
	}

	public void setPessoaJuridicaCedente(SrhPessoaJuridicaModel pessoaJuridicaCedente) {
		this.pessoaJuridicaCedente = pessoaJuridicaCedente;
	}

	public void setCategoriaTrabalhadorTabela1(SrhEsocialTabela1Model categoriaTrabalhadorTabela1) {
		this.categoriaTrabalhadorTabela1 = categoriaTrabalhadorTabela1;
	}

	public void setTpIndicativoPemuneracaoEfetivo(Object tpIndicativoPemuneracaoEfetivo) {
		this.tpIndicativoPemuneracaoEfetivo = tpIndicativoPemuneracaoEfetivo;
	}

	public SrhEsocialTabela1Model getCategoriaTrabalhadorTabela1() {
		return categoriaTrabalhadorTabela1;
	}

	public void setIdDadosCessaoPessoaPublica(Integer idDadosCessaoPessoaPublica) {
		this.idDadosCessaoPessoaPublica = idDadosCessaoPessoaPublica;
	}

	public void setMatriculaCedente(Object matriculaCedente) {
		this.matriculaCedente = matriculaCedente;
	}

	public void setDtAdmissaoCedente(Object dtAdmissaoCedente) {
		this.dtAdmissaoCedente = dtAdmissaoCedente;
	}

	public void setTpRegimeTrabalhistaCedente(Object tpRegimeTrabalhistaCedente) {
		this.tpRegimeTrabalhistaCedente = tpRegimeTrabalhistaCedente;
	}

	public void setTpRegimePrevidenciarioCedente(Object tpRegimePrevidenciarioCedente) {
		this.tpRegimePrevidenciarioCedente = tpRegimePrevidenciarioCedente;
	}
}
