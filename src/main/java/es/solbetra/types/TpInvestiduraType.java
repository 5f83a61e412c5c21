package es.solbetra.types;

/**
 * Forma de investidura da pessoa pública; gravada pelo nome.
 */
public enum TpInvestiduraType {
	/**
	 * Stored by name, so constants may be reordered but never renamed.
	 */
	CONCURSO_PUBLICO("Concurso público"),
	TESTE_SELETIVO("Teste seletivo"),
	NOMEADO("Nomeado"),
	ELEITO("Eleito"),
	CEDIDO("Cedido"),
	COVID_19("Contratação emergencial COVID-19");

	private final String description;

	private TpInvestiduraType(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}
}
