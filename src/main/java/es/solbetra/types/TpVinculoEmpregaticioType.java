package es.solbetra.types;

public enum TpVinculoEmpregaticioType {
	;

	public String getDescricao() {
		throw new UnsupportedOperationException("GAP");
	}
}
