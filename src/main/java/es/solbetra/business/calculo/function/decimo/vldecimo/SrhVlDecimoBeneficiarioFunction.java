package es.solbetra.business.calculo.function.decimo.vldecimo;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.util.Parametros;
import java.util.List;

public class SrhVlDecimoBeneficiarioFunction {
	public SrhVlDecimoBeneficiarioFunction(Contexto contexto, Parametros parametros, List list) {
		throw new UnsupportedOperationException("GAP");
	}
}
