package es.solbetra.types;

import es.brucutu.front.OpcaoParaSelect;
import java.util.List;

public enum TpVinculoSiapType {
	NAO_ENUMERADO,
	RGPS;

	public static List<OpcaoParaSelect> getOpcoesSemNaoEnumerado() {
		throw new UnsupportedOperationException("GAP");
	}

	public String getDescription() {
		throw new UnsupportedOperationException("GAP");
	}

	public Object getValue() {
		throw new UnsupportedOperationException("GAP");
	}
}
