package es.solbetra.business.calculo.function.rra;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.AssinaturaFunction;

public class SrhValorContabilVerbaRraFunction {
	public static String NOME_UPPER;

	public SrhValorContabilVerbaRraFunction(Contexto contexto, MatriculaCalc matriculaCalc, AssinaturaFunction assinaturaFunction) {
		throw new UnsupportedOperationException("GAP");
	}
}
