package es.solbetra.types;

import es.brucutu.front.OpcaoParaSelect;
import java.util.List;

public enum TpDiaSemanaType {
	SEGUNDA,
	TERCA,
	QUARTA,
	QUINTA,
	SEXTA,
	SABADO,
	DOMINGO;

	public static List<OpcaoParaSelect> getOpcoesSemNaoEnumerado() {
		throw new UnsupportedOperationException("GAP");
	}

	public Integer getValue() {
		throw new UnsupportedOperationException("GAP");
	}
}
