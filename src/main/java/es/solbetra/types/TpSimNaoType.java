package es.solbetra.types;

import es.brucutu.front.OpcaoParaSelect;
import java.util.List;

public enum TpSimNaoType {
	SIM,
	NAO;

	public static TpSimNaoType comDefaultNao(TpSimNaoType tpSimNaoType) {
		throw new UnsupportedOperationException("GAP");
	}

	public static List<OpcaoParaSelect> getOpcoes() {
		throw new UnsupportedOperationException("GAP");
	}

	public String getDescription() {
		throw new UnsupportedOperationException("GAP");
	}
}
