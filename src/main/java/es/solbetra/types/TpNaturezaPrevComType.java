package es.solbetra.types;

import es.brucutu.front.OpcaoParaSelect;
import java.util.List;

public class TpNaturezaPrevComType {
	private String sigla;

	public static List<OpcaoParaSelect> getOpcoes() {
		throw new UnsupportedOperationException("GAP");
	}

	public String getSigla() {
		return sigla;
	}
}
