package es.solbetra.types;

import es.brucutu.front.OpcaoParaSelect;
import java.util.List;

public enum TpRpcLayoutConvenioType {
	PREVCOM;

	public static List<OpcaoParaSelect> getOpcoesAtivos() {
		throw new UnsupportedOperationException("GAP");
	}

	public boolean isStatus() {
		throw new UnsupportedOperationException("GAP");
	}

	public String getDescricao() {
		throw new UnsupportedOperationException("GAP");
	}

	public static List<String> getTiposComAbaExportacao() {
		throw new UnsupportedOperationException("GAP");
	}

	public boolean isPossuiAbaExportacao() {
		throw new UnsupportedOperationException("GAP");
	}
}
