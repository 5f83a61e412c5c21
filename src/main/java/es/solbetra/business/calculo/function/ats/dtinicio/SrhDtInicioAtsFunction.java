package es.solbetra.business.calculo.function.ats.dtinicio;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.util.Parametros;
import java.util.List;

public class SrhDtInicioAtsFunction {
	public SrhDtInicioAtsFunction(Contexto contexto, Parametros parametros, List list) {
		throw new UnsupportedOperationException("GAP");
	}
}
