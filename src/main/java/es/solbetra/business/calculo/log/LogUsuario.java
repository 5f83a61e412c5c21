package es.solbetra.business.calculo.log;

public class LogUsuario {
	private String logAsString;

	public boolean contemErro() {
		throw new UnsupportedOperationException("GAP");
	}

	public String getLogAsString() {
		return logAsString;
	}

	public void appendMsgErro(String texto) {
		throw new UnsupportedOperationException("GAP");
	}
}
