package es.solbetra.business.calculo.function.confcalculo.vlconf;

import es.solbetra.business.calculo.function.SrhAbstractFunction;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.util.AssinaturaFunction;

public class VlConfCalculoFactory {
	public VlConfCalculoFactory(Contexto contexto, AssinaturaFunction assinaturaFunction) {
		throw new UnsupportedOperationException("GAP");
	}

	public SrhAbstractFunction instanciar() {
		throw new UnsupportedOperationException("GAP");
	}
}
