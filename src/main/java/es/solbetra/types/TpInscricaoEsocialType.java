package es.solbetra.types;

import es.brucutu.front.OpcaoParaSelect;
import java.util.List;

public enum TpInscricaoEsocialType {
	CPF;

	public static List<OpcaoParaSelect> getOpcoes() {
		throw new UnsupportedOperationException("GAP");
	}
}
