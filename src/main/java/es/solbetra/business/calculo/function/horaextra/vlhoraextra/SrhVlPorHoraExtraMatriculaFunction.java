package es.solbetra.business.calculo.function.horaextra.vlhoraextra;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.AssinaturaFunction;

public class SrhVlPorHoraExtraMatriculaFunction {
	public SrhVlPorHoraExtraMatriculaFunction(Contexto contexto, AssinaturaFunction assinaturaFunction, MatriculaCalc matriculaCalc) {
		throw new UnsupportedOperationException("GAP");
	}
}
