package es.solbetra.types;

import es.brucutu.front.OpcaoParaSelect;
import java.util.List;

public enum TpRpcContribuicaoParticipanteType {
	VALOR_FIXO_INDIVIDUAL,
	PERCENTUAL_FIXO,
	PERCENTUAL_INDIVIDUAL;

	public static List<OpcaoParaSelect> getOpcoes() {
		throw new UnsupportedOperationException("GAP");
	}

	public String getDescricao() {
		throw new UnsupportedOperationException("GAP");
	}
}
