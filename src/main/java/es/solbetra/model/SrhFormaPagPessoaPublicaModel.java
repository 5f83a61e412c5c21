package es.solbetra.model;

import es.model.sgpm.model.AgenciaModel;
import es.solbetra.model.lancamento.SrhRescisaoModel;
import es.solbetra.types.TpFormaPagamentoPessoaPublicaType;
import java.util.Date;

public class SrhFormaPagPessoaPublicaModel extends SrhRescisaoModel {
	private Date dtInicioUtilizacao;
	private Date dtFimUtilizacao;
	private TpFormaPagamentoPessoaPublicaType tpFormaPagamento;
	private AgenciaModel agencia;
	private String nrContaBancaria;
	private String nrContaBancariaDigito;
	private SrhGrupoPagamentoModel grupoPagamento;
	private boolean possuiAgencia;
	private Integer idFormaPagPessoaPublica;

	public Date getDtInicioUtilizacao() {
		return dtInicioUtilizacao;
	}

	public Date getDtFimUtilizacao() {
		return dtFimUtilizacao;
	}

	public void setAgencia(AgenciaModel agencia) {
		this.agencia = agencia;
	}

	public void setNrContaBancaria(String nrContaBancaria) {
		this.nrContaBancaria = nrContaBancaria;
	}

	public void setNrContaBancariaDigito(String nrContaBancariaDigito) {
		this.nrContaBancariaDigito = nrContaBancariaDigito;
	}

	public void setGrupoPagamento(SrhGrupoPagamentoModel grupoPagamento) {
		this.grupoPagamento = grupoPagamento;
	}

	public TpFormaPagamentoPessoaPublicaType getTpFormaPagamento() {
		return tpFormaPagamento;
	}

	public AgenciaModel getAgencia() {
		return agencia;
	}

	public String getNrContaBancaria() {
		return nrContaBancaria;
	}

	public String getNrContaBancariaDigito() {
		return nrContaBancariaDigito;
	}

	public SrhGrupoPagamentoModel getGrupoPagamento() {
		return grupoPagamento;
	}

	public void setDtFimUtilizacao(Date dtFimUtilizacao) {
		this.dtFimUtilizacao = dtFimUtilizacao;
	}

	public boolean isPossuiAgencia() {
		return possuiAgencia;
	}

	public void setIdFormaPagPessoaPublica(Integer idFormaPagPessoaPublica) {
		this.idFormaPagPessoaPublica = idFormaPagPessoaPublica;
	}

	public void setDtInicioUtilizacao(Date dtInicioUtilizacao) {
		this.dtInicioUtilizacao = dtInicioUtilizacao;
	}

	public void setTpFormaPagamento(TpFormaPagamentoPessoaPublicaType tpFormaPagamento) {
		this.tpFormaPagamento = tpFormaPagamento;
	}
}
