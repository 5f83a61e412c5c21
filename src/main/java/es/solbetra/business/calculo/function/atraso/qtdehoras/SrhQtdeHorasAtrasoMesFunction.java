package es.solbetra.business.calculo.function.atraso.qtdehoras;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.util.AssinaturaFunction;
import java.util.List;

public class SrhQtdeHorasAtrasoMesFunction {
	public SrhQtdeHorasAtrasoMesFunction(Contexto contexto, List list, AssinaturaFunction assinaturaFunction) {
		throw new UnsupportedOperationException("GAP");
	}
}
