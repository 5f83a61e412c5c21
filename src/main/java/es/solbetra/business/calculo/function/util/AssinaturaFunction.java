package es.solbetra.business.calculo.function.util;

/**
 * Assinatura de uma função numa fórmula, como NOME(param=valor, ...).
 */
public class AssinaturaFunction {
	private final String assinatura;

	public AssinaturaFunction(String assinatura) {
		this.assinatura = assinatura;
	}

	public String getNomeFunction() {
		throw new UnsupportedOperationException("GAP");
	}

	public Parametros extrairParametros() {
		throw new UnsupportedOperationException("GAP");
	}
}
