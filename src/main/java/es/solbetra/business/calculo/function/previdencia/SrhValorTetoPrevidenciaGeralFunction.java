package es.solbetra.business.calculo.function.previdencia;

import es.solbetra.business.calculo.function.SrhAbstractFunction;
import es.solbetra.business.calculo.function.bean.Contexto;

public class SrhValorTetoPrevidenciaGeralFunction extends SrhAbstractFunction {
	public SrhValorTetoPrevidenciaGeralFunction(Contexto contexto) {
		throw new UnsupportedOperationException("GAP");
	}
}
