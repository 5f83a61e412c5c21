package es.solbetra.business.calculo.function.adicionalnoturno.vlhora;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.util.Parametros;
import java.util.List;

public class VlPorHoraAdicionalNoturnoFunction {
	public VlPorHoraAdicionalNoturnoFunction(Contexto contexto, Parametros parametros, List list) {
		throw new UnsupportedOperationException("GAP");
	}
}
