package es.solbetra.business.calculo.function.ats.periodoemanos;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.util.Parametros;
import java.util.List;

public class SrhPeriodoEmAnosAtsFunction {
	public SrhPeriodoEmAnosAtsFunction(Contexto contexto, Parametros parametros, List list) {
		throw new UnsupportedOperationException("GAP");
	}
}
