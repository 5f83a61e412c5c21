package es.solbetra.controlador.cadastro.pessoapublica;

import es.solbetra.model.SrhFormaPagPessoaPublicaModel;
import java.util.Date;

public class PessoaPublicaFormaPagamentoModelView {
	private Integer idFormaPagPessoaPublica;
	private Object tpAction;
	private Object dtInicioUtilizacao;
	private Date dtFimUtilizacao;
	private Object tpFormaPagamento;
	private Object codBanco;
	private Object codAgencia;
	private Object nrContaBancaria;
	private Object nrContaBancariaDigito;
	private Object idGrupoPagamento;

	public Integer getIdFormaPagPessoaPublica() {
		return idFormaPagPessoaPublica;
	}

	public Object getTpAction() {
		return tpAction;
	}

	public Object getDtInicioUtilizacao() {
		return dtInicioUtilizacao;
	}

	public Date getDtFimUtilizacao() {
		return dtFimUtilizacao;
	}

	public Object getTpFormaPagamento() {
		return tpFormaPagamento;
	}

	public Object getCodBanco() {
		return codBanco;
	}

	public Object getCodAgencia() {
		return codAgencia;
	}

	public Object getNrContaBancaria() {
		return nrContaBancaria;
	}

	public Object getNrContaBancariaDigito() {
		return nrContaBancariaDigito;
	}

	public Object getIdGrupoPagamento() {
		return idGrupoPagamento;
	}

	public PessoaPublicaFormaPagamentoModelView(SrhFormaPagPessoaPublicaModel srhFormaPagPessoaPublicaModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
