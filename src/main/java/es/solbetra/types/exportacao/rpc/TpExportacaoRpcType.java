package es.solbetra.types.exportacao.rpc;

import es.brucutu.front.OpcaoParaSelect;
import java.util.List;

public enum TpExportacaoRpcType {
	BB_PREV,
	FF_PREV,
	MAG,
	PREVCOM_MULTI;

	public static List<OpcaoParaSelect> getOpcoes() {
		throw new UnsupportedOperationException("GAP");
	}
}
