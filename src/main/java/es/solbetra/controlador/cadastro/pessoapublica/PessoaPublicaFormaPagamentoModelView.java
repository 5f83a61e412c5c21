/*
 * Carries one payment method of a public person for the screen: validity dates, payment type,
 * bank, agency and account with its digit, payment group, row id and action flag.
 */
package es.solbetra.controlador.cadastro.pessoapublica;

import es.base.TpActionType;
import es.solbetra.model.SrhFormaPagPessoaPublicaModel;
import es.solbetra.types.TpFormaPagamentoPessoaPublicaType;
import java.util.Date;

public class PessoaPublicaFormaPagamentoModelView {
	private Integer idFormaPagPessoaPublica;
	private TpActionType tpAction;
	private Date dtInicioUtilizacao;
	private Date dtFimUtilizacao;
	private TpFormaPagamentoPessoaPublicaType tpFormaPagamento;
	private Integer codBanco;
	private Integer codAgencia;
	private String nrContaBancaria;
	private String nrContaBancariaDigito;
	private Integer idGrupoPagamento;

	public Integer getIdFormaPagPessoaPublica() {
		return idFormaPagPessoaPublica;
	}

	public TpActionType getTpAction() {
		return tpAction;
	}

	public Date getDtInicioUtilizacao() {
		return dtInicioUtilizacao;
	}

	public Date getDtFimUtilizacao() {
		return dtFimUtilizacao;
	}

	public TpFormaPagamentoPessoaPublicaType getTpFormaPagamento() {
		return tpFormaPagamento;
	}

	public Integer getCodBanco() {
		return codBanco;
	}

	public Integer getCodAgencia() {
		return codAgencia;
	}

	public String getNrContaBancaria() {
		return nrContaBancaria;
	}

	public String getNrContaBancariaDigito() {
		return nrContaBancariaDigito;
	}

	public Integer getIdGrupoPagamento() {
		return idGrupoPagamento;
	}

	/**
	 * Leaves every field null, including tpAction.
	 */
	public PessoaPublicaFormaPagamentoModelView() {
	}

	public PessoaPublicaFormaPagamentoModelView(SrhFormaPagPessoaPublicaModel model) {
		this.idFormaPagPessoaPublica = model.getIdFormaPagPessoaPublica();
		// Loaded rows start as IGNORE, so the save leaves them alone unless the screen changes the
		// action.
		this.tpAction = TpActionType.IGNORE;
		this.dtInicioUtilizacao = model.getDtInicioUtilizacao();
		this.dtFimUtilizacao = model.getDtFimUtilizacao();
		this.tpFormaPagamento = model.getTpFormaPagamento();
		// Bank and agency codes both come from the agency's key. Without an agency or key, both
		// stay null while the account number is still copied.
		if (model.getAgencia() != null && model.getAgencia().getPk() != null) {
			this.codBanco = model.getAgencia().getPk().getCodBanco();
			this.codAgencia = model.getAgencia().getPk().getCodAgencia();
		}
		this.nrContaBancaria = model.getNrContaBancaria();
		this.nrContaBancariaDigito = model.getNrContaBancariaDigito();
		// Only the group's id is kept; no group means a null id.
		if (model.getGrupoPagamento() != null) {
			this.idGrupoPagamento = model.getGrupoPagamento().getIdGrupoPagamento();
		}
	}
}
