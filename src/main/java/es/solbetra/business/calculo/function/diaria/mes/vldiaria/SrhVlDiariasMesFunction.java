package es.solbetra.business.calculo.function.diaria.mes.vldiaria;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.util.Parametros;
import java.util.List;

public class SrhVlDiariasMesFunction {
	public SrhVlDiariasMesFunction(Contexto contexto, Parametros parametros, List list) {
		throw new UnsupportedOperationException("GAP");
	}
}
