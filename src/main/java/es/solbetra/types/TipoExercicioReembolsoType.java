package es.solbetra.types;

public enum TipoExercicioReembolsoType {
	ATUAL,
	ANTERIOR;

	public Object getDescricao() {
		throw new UnsupportedOperationException("GAP");
	}
}
