package es.solbetra.types.ferias;

public enum TpFeriasType {
	PROPORCIONAL,
	NORMAL,
	DOBRADA;

	public static TpFeriasType getTpFeriasPorLetra(char caractere) {
		throw new UnsupportedOperationException("GAP");
	}

	public Character getLetra() {
		throw new UnsupportedOperationException("GAP");
	}
}
