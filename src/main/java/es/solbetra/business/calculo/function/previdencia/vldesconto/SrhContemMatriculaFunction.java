package es.solbetra.business.calculo.function.previdencia.vldesconto;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.util.Parametros;
import java.util.List;

public class SrhContemMatriculaFunction {
	public SrhContemMatriculaFunction(Contexto contexto, Parametros parametros, List list) {
		throw new UnsupportedOperationException("GAP");
	}
}
