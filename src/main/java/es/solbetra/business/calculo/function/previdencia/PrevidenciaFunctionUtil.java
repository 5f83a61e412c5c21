package es.solbetra.business.calculo.function.previdencia;

import es.solbetra.types.TpPrevidenciaType;

public class PrevidenciaFunctionUtil {
	public static boolean isPrevidenciaServidor(Object valor, TpPrevidenciaType tpPrevidenciaType) {
		throw new UnsupportedOperationException("GAP");
	}
}
