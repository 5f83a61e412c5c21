package es.solbetra.business.calculo.function.previdencia.patronal.aliquotapatronal;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.util.Parametros;
import java.util.List;

public class SrhAliquotaPatronalFunction {
	public SrhAliquotaPatronalFunction(Contexto contexto, Parametros parametros, List list) {
		throw new UnsupportedOperationException("GAP");
	}
}
