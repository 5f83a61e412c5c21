/*
 * Flattens a cession record of a public person into plain values for the screen. It keeps the
 * ceding legal person's code, name and cnpj, the registration and admission date there, the worker
 * category id, the labour and social security regimes and the remuneration indicator.
 * ValidarDadosCessaoPessoaPublica reads these getters to decide which required fields are missing.
 */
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
	/**
	 * Unlike the labour regime, the social security regime is held as a plain Integer, not an enum
	 * type.
	 */
	private Integer tpRegimePrevidenciarioCedente;
	/**
	 * Read only when the caller asks for the remuneration indicator, currently the Efetivo and
	 * JovemAprendiz screens.
	 */
	private TpSimNaoType tpIndicativoPemuneracaoEfetivo;
	private String nomePessoaJuridicaCedente;
	private String cnpjPessoaJuridicaCedente;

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

	/**
	 * Without a record (the registration was not ceded) the view stays empty.
	 */
	public DadosCessaoPessoaPublicaModelView(SrhDadosCessaoPessoaPublicaModel model) {
		if (model == null) {
			return;
		}
		this.idDadosCessaoPessoaPublica = model.getIdDadosCessaoPessoaPublica();
		// The ceding legal person is optional on the record. Without one, code, name and cnpj all
		// stay null, and the cession validator then reports "Entidade Cedente" as missing.
		if (model.getPessoaJuridicaCedente() != null) {
			this.codPessoaJuridicaCedente = model.getPessoaJuridicaCedente().getCodPessoa();
			this.nomePessoaJuridicaCedente = model.getPessoaJuridicaCedente().getNome();
			this.cnpjPessoaJuridicaCedente = model.getPessoaJuridicaCedente().getCnpj();
		}
		this.matriculaCedente = model.getMatriculaCedente();
		this.dtAdmissaoCedente = model.getDtAdmissaoCedente();
		// Only the id of the eSocial table 1 row is kept, so a missing category leaves the id
		// null.
		if (model.getCategoriaTrabalhadorTabela1() != null) {
			this.idEsocialCategoriaTrabalhadorTabela1 = model.getCategoriaTrabalhadorTabela1().getIdEsocialTbl1();
		}
		this.tpRegimeTrabalhistaCedente = model.getTpRegimeTrabalhistaCedente();
		this.tpRegimePrevidenciarioCedente = model.getTpRegimePrevidenciarioCedente();
		this.tpIndicativoPemuneracaoEfetivo = model.getTpIndicativoPemuneracaoEfetivo();
	}

	public String getNomePessoaJuridicaCedente() {
		return nomePessoaJuridicaCedente;
	}

	public String getCnpjPessoaJuridicaCedente() {
		return cnpjPessoaJuridicaCedente;
	}

	/**
	 * ValidarDadosCessaoPessoaPublica builds one with this constructor when no cession data
	 * arrived. Every field is then null, so each required field gets its own message.
	 */
	public DadosCessaoPessoaPublicaModelView() {
	}
}
