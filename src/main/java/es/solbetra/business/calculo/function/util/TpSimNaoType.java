package es.solbetra.business.calculo.function.util;

/**
 * SIM/NAO dos parâmetros das funções de fórmula.
 */
public enum TpSimNaoType {
	SIM,
	NAO;

	/**
	 * SIM (ou S) dá true, NAO (ou N) dá false, sem distinguir maiúsculas; qualquer outro texto dá
	 * null.
	 */
	public static Boolean getAsBoolean(String texto) {
		if (texto == null) {
			return null;
		}
		// Uses the default locale. Blank text gives null.
		String valor = texto.trim().toUpperCase();
		if (SIM.name().equals(valor) || "S".equals(valor)) {
			return Boolean.TRUE;
		}
		// "NÃO" with the accent is also accepted.
		if (NAO.name().equals(valor) || "N".equals(valor) || "NÃO".equals(valor)) {
			return Boolean.FALSE;
		}
		return null;
	}
}
