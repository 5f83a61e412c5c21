package es.solbetra.model.movimento.bancohora;

import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TpBancoHoraType;
import java.math.BigDecimal;
import java.util.Date;

public class SrhMovimentoBancoHoraModel {
	private SrhPessoaPublicaModel pessoaPublica;
	private Integer idMovimentoBancoHora;
	private Date dataLancamento;
	private TpBancoHoraType tpBancoHora;
	private BigDecimal qtde;

	public void setDataLancamento(Date dataLancamento) {
		this.dataLancamento = dataLancamento;
	}

	public SrhPessoaPublicaModel getPessoaPublica() {
		return pessoaPublica;
	}

	public void setPessoaPublica(SrhPessoaPublicaModel pessoaPublica) {
		this.pessoaPublica = pessoaPublica;
	}

	public Integer getIdMovimentoBancoHora() {
		return idMovimentoBancoHora;
	}

	public Date getDataLancamento() {
		return dataLancamento;
	}

	public TpBancoHoraType getTpBancoHora() {
		return tpBancoHora;
	}

	public BigDecimal getQtde() {
		return qtde;
	}

	public void setTpBancoHora(TpBancoHoraType tpBancoHora) {
		this.tpBancoHora = tpBancoHora;
	}
}
