package es.solbetra.controlador.esocial.integracao.s1207;

import es.solbetra.model.esocial.types.terceirafase.EsocialApuracaoType;

public class EsocialGeradorEnvios1207Mensal {
	public EsocialGeradorEnvios1207Mensal(Integer numero1, Integer numero2, EsocialApuracaoType esocialApuracaoType, String texto) {
		throw new UnsupportedOperationException("GAP");
	}
}
