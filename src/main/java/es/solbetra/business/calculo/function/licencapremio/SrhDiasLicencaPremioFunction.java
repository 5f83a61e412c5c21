package es.solbetra.business.calculo.function.licencapremio;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.util.Parametros;
import java.util.List;

public class SrhDiasLicencaPremioFunction {
	public SrhDiasLicencaPremioFunction(Contexto contexto, List list, Parametros parametros) {
		throw new UnsupportedOperationException("GAP");
	}
}
