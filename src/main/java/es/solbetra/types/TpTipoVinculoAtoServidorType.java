package es.solbetra.types;

public enum TpTipoVinculoAtoServidorType {
	NAO_ENUMERADO;

	public String getDescription() {
		throw new UnsupportedOperationException("GAP");
	}
}
