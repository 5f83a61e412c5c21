/*
 * Six periodic event identifiers. getCodigoEvento returns each one's hyphenated code; for example,
 * S_1210 gives "S-1210".
 */
package es.solbetra.model.esocial.types.terceirafase;

public enum EsocialEventosPeriodicosType {
	S_1200("S-1200"),
	S_1202("S-1202"),
	S_1207("S-1207"),
	S_1210("S-1210"),
	S_2299("S-2299"),
	S_2399("S-2399");

	private final String codigoEvento;

	private EsocialEventosPeriodicosType(String codigoEvento) {
		this.codigoEvento = codigoEvento;
	}

	public String getCodigoEvento() {
		return codigoEvento;
	}
}
