package es.solbetra.controlador.cadastro.pessoapublica;

import es.solbetra.model.pessoa.publica.SrhDadosCessaoPessoaPublicaModel;
import es.solbetra.types.TpSimNaoType;
import es.solbetra.types.esocial.TpEsocialRegimeTrabalhistaType;

import java.util.Date;

public class DadosCessaoPessoaPublicaModelView {
	private Integer idDadosCessaoPessoaPublica;
	private Integer codPessoaJuridicaCedente;
	private String matriculaCedente;
	private Date dtAdmissaoCedente;
	private Integer idEsocialCategoriaTrabalhadorTabela1;
	private TpEsocialRegimeTrabalhistaType tpRegimeTrabalhistaCedente;
	private Integer tpRegimePrevidenciarioCedente;
	private TpSimNaoType tpIndicativoPemuneracaoEfetivo;

	public Integer getIdDadosCessaoPessoaPublica() {
		return idDadosCessaoPessoaPublica;
	}

	public Integer getCodPessoaJuridicaCedente() {
		return codPessoaJuridicaCedente;
	}

	public String getMatriculaCedente() {
		return matriculaCedente;
	}

	public Date getDtAdmissaoCedente() {
		return dtAdmissaoCedente;
	}

	public Integer getIdEsocialCategoriaTrabalhadorTabela1() {
		return idEsocialCategoriaTrabalhadorTabela1;
	}

	public TpEsocialRegimeTrabalhistaType getTpRegimeTrabalhistaCedente() {
		return tpRegimeTrabalhistaCedente;
	}

	public Integer getTpRegimePrevidenciarioCedente() {
		return tpRegimePrevidenciarioCedente;
	}

	public TpSimNaoType getTpIndicativoPemuneracaoEfetivo() {
		return tpIndicativoPemuneracaoEfetivo;
	}

	public DadosCessaoPessoaPublicaModelView(SrhDadosCessaoPessoaPublicaModel srhDadosCessaoPessoaPublicaModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public DadosCessaoPessoaPublicaModelView() {
	}
}
