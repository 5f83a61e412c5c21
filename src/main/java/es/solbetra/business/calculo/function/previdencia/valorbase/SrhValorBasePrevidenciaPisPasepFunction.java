package es.solbetra.business.calculo.function.previdencia.valorbase;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.util.Parametros;
import java.util.List;

public class SrhValorBasePrevidenciaPisPasepFunction {
	public SrhValorBasePrevidenciaPisPasepFunction(Contexto contexto, Parametros parametros, List list) {
		throw new UnsupportedOperationException("GAP");
	}
}
