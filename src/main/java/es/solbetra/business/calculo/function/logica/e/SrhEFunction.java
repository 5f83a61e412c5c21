package es.solbetra.business.calculo.function.logica.e;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.util.Parametros;

public class SrhEFunction {
	public SrhEFunction(Contexto contexto, Parametros parametros) {
		throw new UnsupportedOperationException("GAP");
	}
}
