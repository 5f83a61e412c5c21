package es.model.slc.types;

import es.brucutu.front.OpcaoParaSelect;
import java.util.List;

/**
 * Stand-in for outside code (es.model.slc.types).
 */
public enum TpCalculoImpostoRendaType {
	PROGRESSIVO;

	public static List<OpcaoParaSelect> getOpcoes() {
		throw new UnsupportedOperationException("GAP");
	}
}
