package es.solbetra.model.esocial.types.terceirafase;

public enum EsocialEventosPeriodicosType {
	S_1200,
	S_1202,
	S_1207,
	S_1210,
	S_2299,
	S_2399;

	public Object getCodigoEvento() {
		throw new UnsupportedOperationException("GAP");
	}
}
