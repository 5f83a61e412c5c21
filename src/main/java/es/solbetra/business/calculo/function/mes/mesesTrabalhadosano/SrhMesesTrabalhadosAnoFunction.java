package es.solbetra.business.calculo.function.mes.mesesTrabalhadosano;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.util.Parametros;
import java.util.List;

public class SrhMesesTrabalhadosAnoFunction {
	public SrhMesesTrabalhadosAnoFunction(Contexto contexto, Parametros parametros, List list) {
		throw new UnsupportedOperationException("GAP");
	}
}
