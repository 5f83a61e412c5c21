package es.solbetra.business.calculo.function.previdencia.acrpps;

import es.solbetra.business.calculo.function.bean.Contexto;
import java.util.List;

public class SrhAgentePoliticoComissionadoEfeitvoRPPSMatriculasFunction {
	public SrhAgentePoliticoComissionadoEfeitvoRPPSMatriculasFunction(Contexto contexto, List list) {
		throw new UnsupportedOperationException("GAP");
	}
}
