package es.solbetra.types.exportacao.sirc;

/**
 * Códigos de retorno do batimento do SIRC (campo indBatimento), que vem como texto ou número.
 */
public enum TpTabelaCodigosRetornoBatimentoType {
	codigo_08(8);

	private final Integer codigo;

	private TpTabelaCodigosRetornoBatimentoType(Integer codigo) {
		this.codigo = codigo;
	}

	/**
	 * Accepts 8, "8", " 08 " and a Double 8.0 (whose text is "8.0"). Negatives, other decimals and
	 * non-digits give null.
	 */
	public static TpTabelaCodigosRetornoBatimentoType getType(Object valor) {
		if (valor == null) {
			return null;
		}
		String texto = valor.toString().trim();
		if (texto.endsWith(".0")) {
			texto = texto.substring(0, texto.length() - 2);
		}
		if (!texto.matches("\\d+")) {
			return null;
		}
		// A run of digits beyond the int range makes Integer.valueOf throw NumberFormatException.
		Integer numero = Integer.valueOf(texto);
		for (TpTabelaCodigosRetornoBatimentoType tipo : values()) {
			if (tipo.codigo.equals(numero)) {
				return tipo;
			}
		}
		return null;
	}
}
