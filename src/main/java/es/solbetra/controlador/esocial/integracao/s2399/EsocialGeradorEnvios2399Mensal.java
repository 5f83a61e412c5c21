package es.solbetra.controlador.esocial.integracao.s2399;

import es.solbetra.model.esocial.types.terceirafase.EsocialApuracaoType;

public class EsocialGeradorEnvios2399Mensal {
	public EsocialGeradorEnvios2399Mensal(Integer numero1, Integer numero2, EsocialApuracaoType esocialApuracaoType, String texto, Integer numero3) {
		throw new UnsupportedOperationException("GAP");
	}
}
