package es.solbetra.types;

/**
 * Raça/cor pelo código do eSocial (racaCor); o valor gravado em SRH_PESSOAFISICA.TPRACA é o
 * ordinal.
 */
public enum TpRacaType {
	NAO_ENUMERADO("Não informado"),
	BRANCA("Branca"),
	PRETA("Preta"),
	PARDA("Parda"),
	AMARELA("Amarela"),
	INDIGENA("Indígena"),
	NAO_INFORMADO("Não informado");

	private final String description;

	private TpRacaType(String description) {
		this.description = description;
	}

	/**
	 * Unknown or null values fall back to NAO_ENUMERADO, never null; NAO_INFORMADO (6) has the
	 * same label.
	 */
	public static TpRacaType getType(Integer valor) {
		for (TpRacaType tipo : values()) {
			if (tipo.getValue().equals(valor)) {
				return tipo;
			}
		}
		return NAO_ENUMERADO;
	}

	public Integer getValue() {
		return ordinal();
	}

	public String getDescription() {
		return description;
	}
}
