package es.solbetra.types;

public enum TpTipoOutroConfiguracaoAvancoSalarialType {
	FALTAS;

	public static Object getOpcoes() {
		throw new UnsupportedOperationException("GAP");
	}
}
