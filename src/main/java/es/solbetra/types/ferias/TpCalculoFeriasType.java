package es.solbetra.types.ferias;

public enum TpCalculoFeriasType {
	ADICIONAL_COM_MENSAL,
	ADICIONAL_ADIANTADO,
	FERIAS_ADIANTADAS;

	public static TpCalculoFeriasType getTpCalculoFeriasPorSigla(String texto) {
		throw new UnsupportedOperationException("GAP");
	}

	public String getSigla() {
		throw new UnsupportedOperationException("GAP");
	}
}
