package es.solbetra.types;

public enum TpMotivoRescisaoType {
	APOSENTADORIA,
	FALECIMENTO;

	public String getDescription() {
		throw new UnsupportedOperationException("GAP");
	}
}
