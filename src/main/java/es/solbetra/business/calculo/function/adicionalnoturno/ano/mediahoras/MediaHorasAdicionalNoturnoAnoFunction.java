package es.solbetra.business.calculo.function.adicionalnoturno.ano.mediahoras;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.util.Parametros;
import java.util.List;

public class MediaHorasAdicionalNoturnoAnoFunction {
	public MediaHorasAdicionalNoturnoAnoFunction(Contexto contexto, Parametros parametros, List list) {
		throw new UnsupportedOperationException("GAP");
	}
}
