package es.solbetra.business.calculo.decimo.segundaparcela.esocial;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.util.Parametros;
import java.util.List;

public class SrhBaseFgtsDecimoEsocialFunction {
	public SrhBaseFgtsDecimoEsocialFunction(Contexto contexto, Parametros parametros, List list) {
		throw new UnsupportedOperationException("GAP");
	}
}
