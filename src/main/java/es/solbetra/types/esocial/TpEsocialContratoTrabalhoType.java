package es.solbetra.types.esocial;

import es.brucutu.front.OpcaoParaSelect;
import java.util.List;

public enum TpEsocialContratoTrabalhoType {
	NAO_ENUMERADO,
	PRAZO_DETERMINADO_EM_DIAS,
	PRAZO_DETERMINADO_VINCULADO_OCORRÊNCIA_FATO;

	public static List<OpcaoParaSelect> getOpcoesSemNaoEnumerado() {
		throw new UnsupportedOperationException("GAP");
	}

	public Object getValue() {
		throw new UnsupportedOperationException("GAP");
	}

	public String getDescription() {
		throw new UnsupportedOperationException("GAP");
	}
}
