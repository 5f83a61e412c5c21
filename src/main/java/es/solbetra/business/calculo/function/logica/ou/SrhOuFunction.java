package es.solbetra.business.calculo.function.logica.ou;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.util.Parametros;

public class SrhOuFunction {
	public SrhOuFunction(Contexto contexto, Parametros parametros) {
		throw new UnsupportedOperationException("GAP");
	}
}
