package es.solbetra.business.calculo.function.util;

public class ParametroExtractor {
	public Parametros extrairParametros(AssinaturaFunction assinatura) {
		throw new UnsupportedOperationException("GAP");
	}
}
