package es.solbetra.business.calculo.function.irrf.vlisencaotbir;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.util.Parametros;
import java.util.List;

public class SrhVlIsencaoTbIrImplFunction {
	public SrhVlIsencaoTbIrImplFunction(Contexto contexto, List list, Parametros parametros) {
		throw new UnsupportedOperationException("GAP");
	}
}
