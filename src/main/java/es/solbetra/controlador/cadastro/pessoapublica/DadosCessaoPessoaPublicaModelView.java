package es.solbetra.controlador.cadastro.pessoapublica;

import es.solbetra.model.pessoa.publica.SrhDadosCessaoPessoaPublicaModel;

public class DadosCessaoPessoaPublicaModelView {
	private Integer idDadosCessaoPessoaPublica;
	private Integer codPessoaJuridicaCedente;
	private Object matriculaCedente;
	private Object dtAdmissaoCedente;
	private Integer idEsocialCategoriaTrabalhadorTabela1;
	private Object tpRegimeTrabalhistaCedente;
	private Object tpRegimePrevidenciarioCedente;
	private Object tpIndicativoPemuneracaoEfetivo;

	public Integer getIdDadosCessaoPessoaPublica() {
		return idDadosCessaoPessoaPublica;
	}

	public Integer getCodPessoaJuridicaCedente() {
		return codPessoaJuridicaCedente;
	}

	public Object getMatriculaCedente() {
		return matriculaCedente;
	}

	public Object getDtAdmissaoCedente() {
		return dtAdmissaoCedente;
	}

	public Integer getIdEsocialCategoriaTrabalhadorTabela1() {
		return idEsocialCategoriaTrabalhadorTabela1;
	}

	public Object getTpRegimeTrabalhistaCedente() {
		return tpRegimeTrabalhistaCedente;
	}

	public Object getTpRegimePrevidenciarioCedente() {
		return tpRegimePrevidenciarioCedente;
	}

	public Object getTpIndicativoPemuneracaoEfetivo() {
		return tpIndicativoPemuneracaoEfetivo;
	}

	public DadosCessaoPessoaPublicaModelView(SrhDadosCessaoPessoaPublicaModel srhDadosCessaoPessoaPublicaModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public DadosCessaoPessoaPublicaModelView() {
	}
}
