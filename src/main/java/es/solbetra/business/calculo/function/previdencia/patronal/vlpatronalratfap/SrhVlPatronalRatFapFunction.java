package es.solbetra.business.calculo.function.previdencia.patronal.vlpatronalratfap;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.util.Parametros;
import java.util.List;

public class SrhVlPatronalRatFapFunction {
	public SrhVlPatronalRatFapFunction(Contexto contexto, Parametros parametros, List list) {
		throw new UnsupportedOperationException("GAP");
	}
}
