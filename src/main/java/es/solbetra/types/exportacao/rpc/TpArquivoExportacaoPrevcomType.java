package es.solbetra.types.exportacao.rpc;

import es.brucutu.front.OpcaoParaSelect;
import java.util.List;

public enum TpArquivoExportacaoPrevcomType {
	FINANCEIRO;

	public static List<OpcaoParaSelect> getOpcoes() {
		throw new UnsupportedOperationException("GAP");
	}
}
