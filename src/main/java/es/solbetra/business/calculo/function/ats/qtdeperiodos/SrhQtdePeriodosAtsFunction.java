package es.solbetra.business.calculo.function.ats.qtdeperiodos;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.util.Parametros;
import java.util.List;

public class SrhQtdePeriodosAtsFunction {
	public SrhQtdePeriodosAtsFunction(Contexto contexto, Parametros parametros, List list) {
		throw new UnsupportedOperationException("GAP");
	}
}
