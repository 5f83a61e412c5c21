package es.solbetra.types;

public enum TpConsistenciaLicencaPremioType {
	TODOS_OK;

	public static Object opcoesParaSelect() {
		throw new UnsupportedOperationException("GAP");
	}
}
