package es.solbetra.controlador.esocial.integracao.config;

import es.solbetra.controlador.exportacao.esocial.equiplano.parametro.ParametrosEsocialVO;

public class ConfigIntegracaoEsocialUtils {
	public static Object recuperarChaveAcesso(ParametrosEsocialVO parametrosEsocialVO) {
		throw new UnsupportedOperationException("GAP");
	}

	public static void validaParametrosIntegracaoEsocialTarefa(ParametrosEsocialVO parametrosEsocialVO) {
		throw new UnsupportedOperationException("GAP");
	}
}
