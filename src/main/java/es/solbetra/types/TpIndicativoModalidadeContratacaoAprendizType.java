package es.solbetra.types;

import es.brucutu.front.OpcaoParaSelect;
import java.util.List;

public enum TpIndicativoModalidadeContratacaoAprendizType {
	CONTRATACAO_INDIRETA,
	CONTRATACAO_DIRETA;

	public static List<OpcaoParaSelect> getOpcoes() {
		throw new UnsupportedOperationException("GAP");
	}
}
