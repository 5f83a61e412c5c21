package es.solbetra.business.calculo.function.mes.vldiatrabalho;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.util.Parametros;
import java.util.List;

public class SrhVlPorDiaCorridoFunction {
	public SrhVlPorDiaCorridoFunction(Contexto contexto, Parametros parametros, List list) {
		throw new UnsupportedOperationException("GAP");
	}
}
