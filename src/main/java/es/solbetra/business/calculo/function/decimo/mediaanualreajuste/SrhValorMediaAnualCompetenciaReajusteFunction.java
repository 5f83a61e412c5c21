package es.solbetra.business.calculo.function.decimo.mediaanualreajuste;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.Parametros;

public class SrhValorMediaAnualCompetenciaReajusteFunction {
	public SrhValorMediaAnualCompetenciaReajusteFunction(Contexto contexto, MatriculaCalc matriculaCalc, Parametros parametros) {
		throw new UnsupportedOperationException("GAP");
	}
}
