package es.solbetra.types;

/**
 * Tipo do processo administrativo/judicial (tpProc do S-1070); OUTROS fica só no SRH e não vai ao
 * eSocial.
 */
public enum TpProcessoSrhType {
	ADMINISTRATIVO("Administrativo"),
	JUDICIAL("Judicial"),
	FAP("Processo FAP"),
	/**
	 * OUTROS has no eSocial code, so filter it out before building the event.
	 */
	OUTROS("Outros");

	private final String description;

	private TpProcessoSrhType(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}
}
