package es.solbetra.model.lancamento.valealimentacao;

import es.solbetra.model.lancamento.afastamento.SrhAfastamentoModel;

public class SrhConfiguracaoValeAlimentacaoAfastamentoModel {
	private SrhAfastamentoModel afastamento;
	private Boolean acumularHoras;
	private Object tipoDescontoAfastamento;

	public SrhAfastamentoModel getAfastamento() {
		return afastamento;
	}

	public Boolean getAcumularHoras() {
		return acumularHoras;
	}

	public Object getTipoDescontoAfastamento() {
		return tipoDescontoAfastamento;
	}
}
