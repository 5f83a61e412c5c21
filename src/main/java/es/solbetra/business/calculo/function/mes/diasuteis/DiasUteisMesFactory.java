package es.solbetra.business.calculo.function.mes.diasuteis;

import es.solbetra.business.calculo.function.SrhAbstractFunction;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.util.AssinaturaFunction;

public class DiasUteisMesFactory {
	public DiasUteisMesFactory(Contexto contexto, AssinaturaFunction assinaturaFunction) {
		throw new UnsupportedOperationException("GAP");
	}

	public SrhAbstractFunction instanciar() {
		throw new UnsupportedOperationException("GAP");
	}
}
