package es.solbetra.business.calculo.function.ats.qtdeanosacumulados;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.util.Parametros;
import java.util.List;

public class SrhQtdeAnosAcumuladosAtsFunction {
	public SrhQtdeAnosAcumuladosAtsFunction(Contexto contexto, Parametros parametros, List list) {
		throw new UnsupportedOperationException("GAP");
	}
}
