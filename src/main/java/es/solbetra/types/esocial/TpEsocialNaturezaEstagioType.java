package es.solbetra.types.esocial;

/**
 * Natureza do estágio (natEstagio do eSocial): O obrigatório, N não obrigatório.
 */
public enum TpEsocialNaturezaEstagioType {
	/**
	 * Placeholder with empty sigla and description, for when no nature is set.
	 */
	NAO_ENUMERADO("", ""),
	OBRIGATORIO("O", "Obrigatório"),
	NAO_OBRIGATORIO("N", "Não obrigatório");

	private final String sigla;
	private final String description;

	private TpEsocialNaturezaEstagioType(String sigla, String description) {
		this.sigla = sigla;
		this.description = description;
	}

	public String getSigla() {
		return sigla;
	}

	public String getDescription() {
		return description;
	}
}
