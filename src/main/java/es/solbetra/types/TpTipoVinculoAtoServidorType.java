package es.solbetra.types;

/**
 * Tipo do vínculo de uma matrícula a um ato.
 */
public enum TpTipoVinculoAtoServidorType {
	/**
	 * NAO_ENUMERADO carries a blank label, so it shows as empty text.
	 */
	NAO_ENUMERADO(""),
	PROGRAMA("Programa"),
	CONVENIO("Convênio"),
	FUNDO("Fundo"),
	OUTROS("Outros");

	private final String description;

	private TpTipoVinculoAtoServidorType(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}
}
