package es.solbetra.business.calculo.function.ats.dtfimats;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.util.Parametros;
import java.util.List;

public class SrhDtFimAtsFunction {
	public SrhDtFimAtsFunction(Contexto contexto, Parametros parametros, List list) {
		throw new UnsupportedOperationException("GAP");
	}
}
