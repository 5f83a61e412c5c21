package es.solbetra.types;

import es.brucutu.front.OpcaoParaSelect;
import java.util.List;

public enum TpArquivoSaidaType {
	CSV,
	PDF;

	public static List<OpcaoParaSelect> getOpcoesParaSelect() {
		throw new UnsupportedOperationException("GAP");
	}

	public String getDescription() {
		throw new UnsupportedOperationException("GAP");
	}
}
