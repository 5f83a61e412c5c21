package es.solbetra.business.calculo.function.previdencia.patronal.vlpatronal;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.util.Parametros;
import java.util.List;

public class SrhVlPatronalFunction {
	public SrhVlPatronalFunction(Contexto contexto, Parametros parametros, List list) {
		throw new UnsupportedOperationException("GAP");
	}
}
