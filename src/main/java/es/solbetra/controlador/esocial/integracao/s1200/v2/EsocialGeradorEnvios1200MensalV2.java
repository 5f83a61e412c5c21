package es.solbetra.controlador.esocial.integracao.s1200.v2;

import es.solbetra.model.esocial.types.terceirafase.EsocialApuracaoType;

public class EsocialGeradorEnvios1200MensalV2 {
	public EsocialGeradorEnvios1200MensalV2(Integer numero1, Integer numero2, EsocialApuracaoType esocialApuracaoType, String texto) {
		throw new UnsupportedOperationException("GAP");
	}
}
