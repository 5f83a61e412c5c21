package es.solbetra.business.calculo.function.adicionalnoturno.mes.qtdehoras;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.util.Parametros;
import java.util.List;

public class QtdeHorasAdicionalNoturnoMesFunction {
	public QtdeHorasAdicionalNoturnoMesFunction(Contexto contexto, Parametros parametros, List list) {
		throw new UnsupportedOperationException("GAP");
	}
}
