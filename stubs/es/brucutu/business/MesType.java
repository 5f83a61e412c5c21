package es.brucutu.business;

import es.brucutu.front.OpcaoParaSelect;
import java.util.List;

/**
 * Stand-in for outside code (es.brucutu.business).
 */
public enum MesType {
	NAO_ENUMERADO,
	JANEIRO,
	FEVEREIRO,
	MARCO,
	ABRIL,
	MAIO,
	JUNHO,
	JULHO,
	AGOSTO,
	SETEMBRO,
	OUTUBRO,
	NOVEMBRO,
	DEZEMBRO;

	public static List<OpcaoParaSelect> getOpcoes() {
		throw new UnsupportedOperationException("GAP");
	}

	/** The month number, 1 to 12 (0 for NAO_ENUMERADO). */
	public Integer getValue() {
		return ordinal();
	}

	public String getDescription() {
		throw new UnsupportedOperationException("GAP");
	}

	public static MesType getType(Integer numero) {
		if (numero == null || numero < 0 || numero >= values().length) {
			return NAO_ENUMERADO;
		}
		return values()[numero];
	}
}
