package es.solbetra.business.calculo.function.previdencia.patronal.aliquotaratfap;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.util.Parametros;
import java.util.List;

public class SrhAliquotaPatronalRatFapFunction {
	public SrhAliquotaPatronalRatFapFunction(Contexto contexto, Parametros parametros, List list) {
		throw new UnsupportedOperationException("GAP");
	}
}
