package es.solbetra.business.calculo.function.ferias.tipocalculoferias;

import es.solbetra.business.calculo.function.bean.Contexto;
import java.util.List;

public class SrhTipoCalculoFeriasMatriculaFunction {
	public SrhTipoCalculoFeriasMatriculaFunction(Contexto contexto, List list) {
		throw new UnsupportedOperationException("GAP");
	}
}
