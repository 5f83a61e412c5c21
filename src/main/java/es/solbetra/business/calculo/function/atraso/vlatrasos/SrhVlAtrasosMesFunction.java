package es.solbetra.business.calculo.function.atraso.vlatrasos;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.util.AssinaturaFunction;
import java.util.List;

public class SrhVlAtrasosMesFunction {
	public SrhVlAtrasosMesFunction(Contexto contexto, List list, AssinaturaFunction assinaturaFunction) {
		throw new UnsupportedOperationException("GAP");
	}
}
