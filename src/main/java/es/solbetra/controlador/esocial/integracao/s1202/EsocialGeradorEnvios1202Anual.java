package es.solbetra.controlador.esocial.integracao.s1202;

import es.solbetra.model.esocial.types.terceirafase.EsocialApuracaoType;

public class EsocialGeradorEnvios1202Anual {
	public EsocialGeradorEnvios1202Anual(Integer numero1, Integer numero2, EsocialApuracaoType esocialApuracaoType, String texto) {
		throw new UnsupportedOperationException("GAP");
	}
}
