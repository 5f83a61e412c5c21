package es.solbetra.types;

public enum TpVerbaType {
	VANTAGEM,
	DESCONTO,
	PATRONAL,
	BASE_CALCULO,
	ALIQUOTA,
	ESOCIAL;

	public String getDescription() {
		throw new UnsupportedOperationException("GAP");
	}
}
