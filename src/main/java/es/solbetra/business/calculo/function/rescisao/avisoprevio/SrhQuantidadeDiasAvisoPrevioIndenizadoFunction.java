package es.solbetra.business.calculo.function.rescisao.avisoprevio;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;

public class SrhQuantidadeDiasAvisoPrevioIndenizadoFunction {
	public SrhQuantidadeDiasAvisoPrevioIndenizadoFunction(Contexto contexto, MatriculaCalc matriculaCalc) {
		throw new UnsupportedOperationException("GAP");
	}
}
