package es.solbetra.business.calculo.function.mes.nrdomingos;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.util.AssinaturaFunction;

public class SrhNrDomingosMesFunction {
	public SrhNrDomingosMesFunction(Contexto contexto, AssinaturaFunction assinaturaFunction) {
		throw new UnsupportedOperationException("GAP");
	}
}
