package es.solbetra.model.lancamento.valealimentacao;

import es.solbetra.model.lancamento.afastamento.SrhAfastamentoModel;
import es.solbetra.types.TpValeAlimentacaoTipoDescontoType;

public class SrhConfiguracaoValeAlimentacaoAfastamentoModel {
	private SrhAfastamentoModel afastamento;
	private Boolean acumularHoras;
	private TpValeAlimentacaoTipoDescontoType tipoDescontoAfastamento;

	public SrhAfastamentoModel getAfastamento() {
		return afastamento;
	}

	public Boolean getAcumularHoras() {
		return acumularHoras;
	}

	public TpValeAlimentacaoTipoDescontoType getTipoDescontoAfastamento() {
		return tipoDescontoAfastamento;
	}
}
