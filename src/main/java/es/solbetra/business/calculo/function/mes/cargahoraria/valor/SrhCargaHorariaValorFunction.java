package es.solbetra.business.calculo.function.mes.cargahoraria.valor;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.util.Parametros;
import java.util.List;

public class SrhCargaHorariaValorFunction {
	public SrhCargaHorariaValorFunction(Contexto contexto, List list, Parametros parametros) {
		throw new UnsupportedOperationException("GAP");
	}
}
