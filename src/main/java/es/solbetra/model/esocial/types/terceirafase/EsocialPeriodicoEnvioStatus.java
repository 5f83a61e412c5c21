/*
 * Send status of a generated event, GERADO then ENVIADO, each with a display description.
 */
package es.solbetra.model.esocial.types.terceirafase;

public enum EsocialPeriodicoEnvioStatus {
	GERADO("Gerado"),
	ENVIADO("Enviado");

	private final String description;

	private EsocialPeriodicoEnvioStatus(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}
}
