package es.solbetra.business.calculo.function.util;

/**
 * Extrai os parâmetros nomeados da assinatura de uma função.
 */
public class ParametroExtractor {
	/**
	 * Each call parses the assinatura again.
	 */
	public Parametros extrairParametros(AssinaturaFunction assinatura) {
		return assinatura.extrairParametros();
	}
}
