package es.solbetra.business.calculo.function.adicionalnoturno.ano.qtdehoras;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.util.Parametros;
import java.util.List;

public class QtdeHorasAdicionalNoturnoAnoFunction {
	public QtdeHorasAdicionalNoturnoAnoFunction(Contexto contexto, Parametros parametros, List list) {
		throw new UnsupportedOperationException("GAP");
	}
}
