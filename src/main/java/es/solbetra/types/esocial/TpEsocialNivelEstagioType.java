package es.solbetra.types.esocial;

/**
 * Nível do estágio (nivEstagio do eSocial); o valor é o código do leiaute.
 */
public enum TpEsocialNivelEstagioType {
	/**
	 * The codes are explicit rather than ordinal because they jump from 4 to 8. Keep new levels on
	 * explicit codes.
	 */
	NAO_ENUMERADO(0, ""),
	FUNDAMENTAL(1, "Fundamental"),
	MEDIO(2, "Médio"),
	FORMACAO_PROFISSIONAL(3, "Formação profissional"),
	SUPERIOR(4, "Superior"),
	ESPECIAL(8, "Especial"),
	MAE_SOCIAL(9, "Mãe social (Lei 7.644/1987)");

	private final Integer value;
	private final String description;

	private TpEsocialNivelEstagioType(Integer value, String description) {
		this.value = value;
		this.description = description;
	}

	public Integer getValue() {
		return value;
	}

	public String getDescription() {
		return description;
	}
}
