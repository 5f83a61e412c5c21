package es.solbetra.business.calculo.function.previdencia.rpc;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.util.Parametros;
import java.util.List;

public class SrhDescontoPrevidenciaComplementarFunction {
	public SrhDescontoPrevidenciaComplementarFunction(Contexto contexto, Parametros parametros, List list) {
		throw new UnsupportedOperationException("GAP");
	}
}
