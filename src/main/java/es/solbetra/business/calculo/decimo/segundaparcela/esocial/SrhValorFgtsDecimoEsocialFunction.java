package es.solbetra.business.calculo.decimo.segundaparcela.esocial;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.util.Parametros;
import java.util.List;

public class SrhValorFgtsDecimoEsocialFunction {
	public SrhValorFgtsDecimoEsocialFunction(Contexto contexto, Parametros parametros, List list) {
		throw new UnsupportedOperationException("GAP");
	}
}
