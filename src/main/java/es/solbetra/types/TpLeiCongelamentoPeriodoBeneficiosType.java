package es.solbetra.types;

public enum TpLeiCongelamentoPeriodoBeneficiosType {
	CONSIDERA;

	public static Object opcoesParaSelect() {
		throw new UnsupportedOperationException("GAP");
	}
}
