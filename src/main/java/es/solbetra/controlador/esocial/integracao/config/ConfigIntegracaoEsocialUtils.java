/*
 * Static helpers over the eSocial settings object: one reads the access key trimmed, the other
 * throws InconsistenciasException on the first missing setting, checking the object, then the
 * endpoint, then the access key.
 */
package es.solbetra.controlador.esocial.integracao.config;

import es.common.business.gerenciadortarefas.InconsistenciasException;
import es.solbetra.controlador.exportacao.esocial.equiplano.parametro.ParametrosEsocialVO;

public class ConfigIntegracaoEsocialUtils {
	
	/**
	 * Returns null when either the settings or the key is missing; otherwise the key without
	 * surrounding blanks, so " abc " gives "abc".
	 */
	public static String recuperarChaveAcesso(ParametrosEsocialVO parametrosEsocialVO) {
		if (parametrosEsocialVO == null || parametrosEsocialVO.getChaveAcesso() == null) {
			return null;
		}
		return parametrosEsocialVO.getChaveAcesso().trim();
	}

	/**
	 * Stops a task before anything is generated when the eSocial settings file is missing or
	 * incomplete.
	 */
	public static void validaParametrosIntegracaoEsocialTarefa(ParametrosEsocialVO parametrosEsocialVO) {
		if (parametrosEsocialVO == null) {
			throw new InconsistenciasException("Parâmetros de integração com o eSocial não encontrados. Verifique o arquivo esocialConfig.txt na pasta geral do SRH.");
		}
		if (vazio(parametrosEsocialVO.getEndpoint())) {
			throw new InconsistenciasException("Parâmetros de integração com o eSocial: endereço (endpoint) não informado.");
		}
		if (vazio(parametrosEsocialVO.getChaveAcesso())) {
			throw new InconsistenciasException("Parâmetros de integração com o eSocial: chave de acesso não informada.");
		}
	}
	
	/**
	 * Blank counts as missing: "   " trims to empty and is rejected like null.
	 */
	private static boolean vazio(String valor) {
		return valor == null || valor.trim().isEmpty();
	}
}
