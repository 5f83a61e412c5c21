package es.solbetra.business.calculo.function.util;

public class AssinaturaFunction {
	public Parametros extrairParametros() {
		throw new UnsupportedOperationException("GAP");
	}

	public String getNomeFunction() {
		throw new UnsupportedOperationException("GAP");
	}

	public AssinaturaFunction(String texto) {
		throw new UnsupportedOperationException("GAP");
	}
}
