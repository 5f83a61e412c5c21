/*
 * Maps the two reopening and closing events to their hyphenated event codes.
 * SrhEsocialReaberturaFechamentoModel stores the constant by ordinal.
 */
package es.solbetra.model.esocial.types.terceirafase;

public enum EsocialEventoReaberturaFechamentoType {
	S_1298("S-1298"),
	S_1299("S-1299");

	private final String codigoEvento;

	private EsocialEventoReaberturaFechamentoType(String codigoEvento) {
		this.codigoEvento = codigoEvento;
	}

	public String getCodigoEvento() {
		return codigoEvento;
	}
}
