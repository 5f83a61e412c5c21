package es.solbetra.business.calculo.function.item.vlitemcalculoano;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.util.Parametros;
import java.util.List;

public class SrhVlItemCalculoAnoFunction {
	public SrhVlItemCalculoAnoFunction(Contexto contexto, Parametros parametros, List list) {
		throw new UnsupportedOperationException("GAP");
	}
}
