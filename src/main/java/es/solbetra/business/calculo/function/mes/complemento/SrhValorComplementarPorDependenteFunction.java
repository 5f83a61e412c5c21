package es.solbetra.business.calculo.function.mes.complemento;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.Parametros;

public class SrhValorComplementarPorDependenteFunction {
	public SrhValorComplementarPorDependenteFunction(Contexto contexto, MatriculaCalc matriculaCalc, Parametros parametros) {
		throw new UnsupportedOperationException("GAP");
	}
}
