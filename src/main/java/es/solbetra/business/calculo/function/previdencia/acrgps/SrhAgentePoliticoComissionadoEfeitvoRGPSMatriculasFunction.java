package es.solbetra.business.calculo.function.previdencia.acrgps;

import es.solbetra.business.calculo.function.bean.Contexto;
import java.util.List;

public class SrhAgentePoliticoComissionadoEfeitvoRGPSMatriculasFunction {
	public SrhAgentePoliticoComissionadoEfeitvoRGPSMatriculasFunction(Contexto contexto, List list) {
		throw new UnsupportedOperationException("GAP");
	}
}
