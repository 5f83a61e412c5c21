package es.solbetra.business.calculo.function.adicionalnoturno.periodoaquisitivo.qtdehoras;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.util.Parametros;
import java.util.List;

public class QtdeHorasAdicionalNoturnoPAFunction {
	public QtdeHorasAdicionalNoturnoPAFunction(Contexto contexto, Parametros parametros, List list) {
		throw new UnsupportedOperationException("GAP");
	}
}
