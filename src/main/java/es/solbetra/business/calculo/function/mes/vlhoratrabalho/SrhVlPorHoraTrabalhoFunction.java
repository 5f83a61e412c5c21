package es.solbetra.business.calculo.function.mes.vlhoratrabalho;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.AssinaturaFunction;

public class SrhVlPorHoraTrabalhoFunction {
	public SrhVlPorHoraTrabalhoFunction(Contexto contexto, MatriculaCalc matriculaCalc, AssinaturaFunction assinaturaFunction) {
		throw new UnsupportedOperationException("GAP");
	}
}
