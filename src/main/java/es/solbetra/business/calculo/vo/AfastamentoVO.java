package es.solbetra.business.calculo.vo;

import es.solbetra.model.lancamento.afastamento.SrhAfastamentoModel;
import java.util.Date;

public class AfastamentoVO {
	private Date dtFinalAfastamento;
	private Date dtInicioAfastamento;

	public Date getDtFinalAfastamento() {
		return dtFinalAfastamento;
	}

	public void setDtFinalAfastamento(Date dtFinalAfastamento) {
		this.dtFinalAfastamento = dtFinalAfastamento;
	}

	public Date getDtInicioAfastamento() {
		return dtInicioAfastamento;
	}

	public AfastamentoVO(SrhAfastamentoModel srhAfastamentoModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
