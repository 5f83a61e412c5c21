package es.brucutu.business;

import es.brucutu.front.OpcaoParaSelect;
import java.util.List;

/**
 * Stand-in for outside code (es.brucutu.business).
 */
public enum MesType {
	NAO_ENUMERADO,
	DEZEMBRO;

	public static List<OpcaoParaSelect> getOpcoes() {
		throw new UnsupportedOperationException("GAP");
	}

	public Integer getValue() {
		throw new UnsupportedOperationException("GAP");
	}

	public static Object getType(Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}
}
