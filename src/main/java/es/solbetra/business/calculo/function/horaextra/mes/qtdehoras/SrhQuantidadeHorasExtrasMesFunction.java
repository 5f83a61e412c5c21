package es.solbetra.business.calculo.function.horaextra.mes.qtdehoras;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.AssinaturaFunction;

public class SrhQuantidadeHorasExtrasMesFunction {
	public SrhQuantidadeHorasExtrasMesFunction(Contexto contexto, AssinaturaFunction assinaturaFunction, MatriculaCalc matriculaCalc) {
		throw new UnsupportedOperationException("GAP");
	}
}
