package es.solbetra.types.remessa.siope;

import es.brucutu.front.OpcaoParaSelect;
import java.util.List;

public enum TpCategoriaProfissionalSiopeType {
	NAO_ENUMERADO,
	CATEGORIA_14,
	CATEGORIA_15,
	CATEGORIA_16;

	public static List<OpcaoParaSelect> getOpcoes() {
		throw new UnsupportedOperationException("GAP");
	}
}
