package es.solbetra.business.calculo.function.mes.nrferiados;

import es.solbetra.business.calculo.function.SrhAbstractFunction;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.util.AssinaturaFunction;

public class NrFeriadosFactory {
	public NrFeriadosFactory(Contexto contexto, AssinaturaFunction assinaturaFunction) {
		throw new UnsupportedOperationException("GAP");
	}

	public SrhAbstractFunction instanciar() {
		throw new UnsupportedOperationException("GAP");
	}
}
