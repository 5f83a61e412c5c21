package es.solbetra.controlador.esocial.integracao.s1200;

import es.solbetra.model.esocial.types.terceirafase.EsocialApuracaoType;

public class EsocialGeradorEnvios1200Anual {
	public EsocialGeradorEnvios1200Anual(Integer numero1, Integer numero2, EsocialApuracaoType esocialApuracaoType, String texto) {
		throw new UnsupportedOperationException("GAP");
	}
}
