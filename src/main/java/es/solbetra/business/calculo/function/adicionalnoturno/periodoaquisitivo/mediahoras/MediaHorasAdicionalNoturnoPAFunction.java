package es.solbetra.business.calculo.function.adicionalnoturno.periodoaquisitivo.mediahoras;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.util.Parametros;
import java.util.List;

public class MediaHorasAdicionalNoturnoPAFunction {
	public MediaHorasAdicionalNoturnoPAFunction(Contexto contexto, Parametros parametros, List list) {
		throw new UnsupportedOperationException("GAP");
	}
}
