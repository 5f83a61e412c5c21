package es.solbetra.business.remessa.contabil;

public class Log {
	public boolean contemErro() {
		throw new UnsupportedOperationException("GAP");
	}

	public void appendMsgErro(String texto) {
		throw new UnsupportedOperationException("GAP");
	}
}
