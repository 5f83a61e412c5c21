package es.solbetra.business.calculo.function.comissionado;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.util.Parametros;
import java.util.List;

public class SrhValorDiferencaNivelSalarialVencimentoEfetivoFunction {
	public SrhValorDiferencaNivelSalarialVencimentoEfetivoFunction(Contexto contexto, Parametros parametros, List list) {
		throw new UnsupportedOperationException("GAP");
	}
}
