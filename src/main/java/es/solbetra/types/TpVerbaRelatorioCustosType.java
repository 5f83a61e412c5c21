package es.solbetra.types;

/**
 * Grupo do relatório de custos em que a verba é somada.
 */
public enum TpVerbaRelatorioCustosType {
	/**
	 * NAO_ENUMERADO, with a blank label, takes ordinal 0, ahead of the six cost groups.
	 */
	NAO_ENUMERADO(""),
	TOTAL_REMUNERACAO("Total da remuneração"),
	PATRONAL_PREVIDENCIA("Patronal previdência"),
	PATRONAL_FGTS("Patronal FGTS"),
	PATRONAL_PLANO_SAUDE("Patronal plano de saúde"),
	DECIMO_TERCEIRO_SALÁRIO("Décimo terceiro salário"),
	FERIAS("Férias");

	private final String description;

	private TpVerbaRelatorioCustosType(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}
}
