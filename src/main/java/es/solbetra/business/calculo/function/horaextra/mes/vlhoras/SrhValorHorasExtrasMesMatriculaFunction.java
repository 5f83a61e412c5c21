package es.solbetra.business.calculo.function.horaextra.mes.vlhoras;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.AssinaturaFunction;

public class SrhValorHorasExtrasMesMatriculaFunction {
	public SrhValorHorasExtrasMesMatriculaFunction(Contexto contexto, AssinaturaFunction assinaturaFunction, MatriculaCalc matriculaCalc) {
		throw new UnsupportedOperationException("GAP");
	}
}
