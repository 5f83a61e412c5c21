package es.solbetra.types;

import es.brucutu.front.OpcaoParaSelect;
import java.util.List;

public class TpIngressoSiapType {
	private Object value;

	public static List<OpcaoParaSelect> getOpcoesSemNaoEnumerado() {
		throw new UnsupportedOperationException("GAP");
	}

	public Object getValue() {
		return value;
	}
}
