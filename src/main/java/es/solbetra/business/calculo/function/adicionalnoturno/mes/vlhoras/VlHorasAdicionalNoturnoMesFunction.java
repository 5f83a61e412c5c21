package es.solbetra.business.calculo.function.adicionalnoturno.mes.vlhoras;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.util.Parametros;
import java.util.List;

public class VlHorasAdicionalNoturnoMesFunction {
	public VlHorasAdicionalNoturnoMesFunction(Contexto contexto, Parametros parametros, List list) {
		throw new UnsupportedOperationException("GAP");
	}
}
