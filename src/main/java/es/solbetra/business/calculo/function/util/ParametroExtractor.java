package es.solbetra.business.calculo.function.util;

public class ParametroExtractor {
	public Parametros extrairParametros(AssinaturaFunction assinaturaFunction) {
		throw new UnsupportedOperationException("GAP");
	}
}
