package es.solbetra.types.esocial;

import es.brucutu.front.OpcaoParaSelect;
import java.util.List;

public enum TpEsocialRegimeTrabalhistaType {
	NAO_ENUMERADO,
	CLT,
	ESTATUTARIO;

	public static List<OpcaoParaSelect> getOpcoesSemEnumerado() {
		throw new UnsupportedOperationException("GAP");
	}

	public Object getCodigo() {
		throw new UnsupportedOperationException("GAP");
	}

	public String getDescription() {
		throw new UnsupportedOperationException("GAP");
	}
}
