package es.solbetra.controlador.esocial.integracao.config.periodicos.status;

import es.dao.Conexao;
import es.solbetra.model.esocial.types.terceirafase.EsocialApuracaoType;

public class EsocialEventosPeriodicosAtualizadorStatus {
	public EsocialEventosPeriodicosAtualizadorStatus(Integer numero, Conexao conexao) {
		throw new UnsupportedOperationException("GAP");
	}

	public void atualizarStatusDosEventosPeriodicos(Integer numero1, Integer numero2, EsocialApuracaoType esocialApuracaoType, Conexao conexao) {
		throw new UnsupportedOperationException("GAP");
	}
}
