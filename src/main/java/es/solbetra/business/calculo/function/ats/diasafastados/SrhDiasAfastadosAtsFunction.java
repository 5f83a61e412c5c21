package es.solbetra.business.calculo.function.ats.diasafastados;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.util.Parametros;
import java.util.List;

public class SrhDiasAfastadosAtsFunction {
	public SrhDiasAfastadosAtsFunction(Contexto contexto, Parametros parametros, List list) {
		throw new UnsupportedOperationException("GAP");
	}
}
