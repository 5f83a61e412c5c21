/*
 * Reasons for ending employment, each with its display label; there is no unset constant, so
 * ordinal 0 is EXONERACAO.
 */
package es.solbetra.types;

public enum TpMotivoRescisaoType {
	EXONERACAO("Exoneração"),
	DEMISSAO("Demissão"),
	APOSENTADORIA("Aposentadoria"),
	FALECIMENTO("Falecimento"),
	TERMINO_CONTRATO("Término de contrato"),
	OUTROS("Outros");

	private final String description;

	private TpMotivoRescisaoType(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}
}
