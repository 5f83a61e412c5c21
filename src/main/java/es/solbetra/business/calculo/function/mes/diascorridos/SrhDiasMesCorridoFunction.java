package es.solbetra.business.calculo.function.mes.diascorridos;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.util.Parametros;

public class SrhDiasMesCorridoFunction {
	public SrhDiasMesCorridoFunction(Contexto contexto, Parametros parametros) {
		throw new UnsupportedOperationException("GAP");
	}
}
