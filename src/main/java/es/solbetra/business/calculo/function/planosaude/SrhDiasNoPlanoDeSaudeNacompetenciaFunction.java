package es.solbetra.business.calculo.function.planosaude;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.util.Parametros;
import java.util.List;

public class SrhDiasNoPlanoDeSaudeNacompetenciaFunction {
	public SrhDiasNoPlanoDeSaudeNacompetenciaFunction(Contexto contexto, Parametros parametros, List list) {
		throw new UnsupportedOperationException("GAP");
	}
}
