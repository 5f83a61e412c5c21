package es.solbetra.controlador.esocial.integracao.config.periodicos.reaberturafechamento;

import es.common.business.security.AuxSessionModel;
import es.solbetra.model.esocial.types.terceirafase.EsocialApuracaoType;
import es.solbetra.model.esocial.types.terceirafase.EsocialEventoReaberturaFechamentoType;

public class EsocialGerarFechamentoOuReaberturaPeriodoApuracaoTarefa {
	public EsocialGerarFechamentoOuReaberturaPeriodoApuracaoTarefa(AuxSessionModel auxSessionModel, Integer numero1, Integer numero2, EsocialApuracaoType esocialApuracaoType, EsocialEventoReaberturaFechamentoType esocialEventoReaberturaFechamentoType) {
		throw new UnsupportedOperationException("GAP");
	}
}
