package es.solbetra.business.calculo.function.mes.cargahoraria.valor;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.util.Parametros;
import java.util.List;

public class SrhVlCargaHorariaFunction {
	public SrhVlCargaHorariaFunction(Contexto contexto, List list, Parametros parametros) {
		throw new UnsupportedOperationException("GAP");
	}
}
