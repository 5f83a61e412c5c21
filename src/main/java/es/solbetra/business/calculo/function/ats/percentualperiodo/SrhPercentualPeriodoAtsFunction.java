package es.solbetra.business.calculo.function.ats.percentualperiodo;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.util.Parametros;
import java.util.List;

public class SrhPercentualPeriodoAtsFunction {
	public SrhPercentualPeriodoAtsFunction(Contexto contexto, Parametros parametros, List list) {
		throw new UnsupportedOperationException("GAP");
	}
}
