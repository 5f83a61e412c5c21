package es.solbetra.model.esocial.types.terceirafase;

import es.brucutu.front.OpcaoParaSelect;
import java.util.List;

public enum EsocialApuracaoType {
	MENSAL,
	ANUAL;

	public String getDescription() {
		throw new UnsupportedOperationException("GAP");
	}

	public static List<OpcaoParaSelect> getOpcoes() {
		throw new UnsupportedOperationException("GAP");
	}
}
