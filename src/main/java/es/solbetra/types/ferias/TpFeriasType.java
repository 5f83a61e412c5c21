package es.solbetra.types.ferias;

/**
 * Tipo do período de férias, com a letra usada nas fórmulas (TipoFerias={P &| N &| D}).
 */
public enum TpFeriasType {
	PROPORCIONAL('P'),
	NORMAL('N'),
	DOBRADA('D');

	private final Character letra;

	private TpFeriasType(Character letra) {
		this.letra = letra;
	}

	/**
	 * The letter is upper-cased first, so 'n' gives NORMAL. Any other letter gives null.
	 */
	public static TpFeriasType getTpFeriasPorLetra(char letra) {
		for (TpFeriasType tipo : values()) {
			if (tipo.letra.charValue() == Character.toUpperCase(letra)) {
				return tipo;
			}
		}
		return null;
	}

	public Character getLetra() {
		return letra;
	}
}
