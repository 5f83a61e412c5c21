package es.solbetra.controlador.esocial.integracao.vos.comuns.periodicos;

import es.solbetra.model.esocial.types.terceirafase.EsocialApuracaoType;

public class IdeEvento {
	public IdeEvento(Integer numero1, Integer numero2, EsocialApuracaoType esocialApuracaoType) {
		throw new UnsupportedOperationException("GAP");
	}
}
