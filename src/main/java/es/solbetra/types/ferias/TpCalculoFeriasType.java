package es.solbetra.types.ferias;

/**
 * Como as férias foram calculadas, com a sigla usada nas fórmulas (TiposCalculosFerias): TM terço
 * com o mensal, TA terço adiantado, FA férias adiantadas.
 */
public enum TpCalculoFeriasType {
	ADICIONAL_COM_MENSAL("TM"),
	ADICIONAL_ADIANTADO("TA"),
	FERIAS_ADIANTADAS("FA");

	private final String sigla;

	private TpCalculoFeriasType(String sigla) {
		this.sigla = sigla;
	}

	/**
	 * Trims the sigla and ignores case, so " ta " gives ADICIONAL_ADIANTADO. Null or an unknown
	 * sigla gives null.
	 */
	public static TpCalculoFeriasType getTpCalculoFeriasPorSigla(String sigla) {
		for (TpCalculoFeriasType tipo : values()) {
			if (tipo.sigla.equalsIgnoreCase(sigla == null ? null : sigla.trim())) {
				return tipo;
			}
		}
		return null;
	}

	public String getSigla() {
		return sigla;
	}
}
