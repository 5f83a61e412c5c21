package es.solbetra.business.calculo.function.decimo.dsdecimo;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.util.Parametros;
import java.util.List;

public class SrhMesesDecimoBeneficiarioFunction {
	public SrhMesesDecimoBeneficiarioFunction(Contexto contexto, Parametros parametros, List list) {
		throw new UnsupportedOperationException("GAP");
	}
}
