package es.solbetra.business.calculo.function.logica.se;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.util.Parametros;

public class SrhSeFunction {
	public SrhSeFunction(Contexto contexto, Parametros parametros) {
		throw new UnsupportedOperationException("GAP");
	}
}
