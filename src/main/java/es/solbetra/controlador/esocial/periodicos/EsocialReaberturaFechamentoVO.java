package es.solbetra.controlador.esocial.periodicos;

import es.solbetra.model.esocial.periodicos.SrhEsocialReaberturaFechamentoModel;

public class EsocialReaberturaFechamentoVO {
	public EsocialReaberturaFechamentoVO(SrhEsocialReaberturaFechamentoModel srhEsocialReaberturaFechamentoModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
