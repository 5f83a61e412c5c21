package es.solbetra.model.esocial.types.terceirafase;

import es.brucutu.front.OpcaoParaSelect;
import java.util.List;

public enum EsocialTipoGeracaoType {
	RESCISAO,
	PERIODICO;

	public static List<OpcaoParaSelect> getOpcoes() {
		throw new UnsupportedOperationException("GAP");
	}
}
