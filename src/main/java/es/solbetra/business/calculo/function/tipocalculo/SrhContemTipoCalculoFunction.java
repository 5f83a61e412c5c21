package es.solbetra.business.calculo.function.tipocalculo;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.util.Parametros;

public class SrhContemTipoCalculoFunction {
	public SrhContemTipoCalculoFunction(Contexto contexto, Parametros parametros) {
		throw new UnsupportedOperationException("GAP");
	}
}
