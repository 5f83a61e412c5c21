package es.solbetra.types;

public enum TipoExercicioReembolsoType {
	ATUAL,
	ANTERIOR;

	public String getDescricao() {
		throw new UnsupportedOperationException("GAP");
	}
}
