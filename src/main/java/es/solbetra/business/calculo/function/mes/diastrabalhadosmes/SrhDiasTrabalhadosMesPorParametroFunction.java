package es.solbetra.business.calculo.function.mes.diastrabalhadosmes;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.util.Parametros;
import java.util.List;

public class SrhDiasTrabalhadosMesPorParametroFunction {
	public SrhDiasTrabalhadosMesPorParametroFunction(Contexto contexto, Parametros parametros, List list) {
		throw new UnsupportedOperationException("GAP");
	}
}
