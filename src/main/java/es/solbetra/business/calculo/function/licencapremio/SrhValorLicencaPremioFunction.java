package es.solbetra.business.calculo.function.licencapremio;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.util.AssinaturaFunction;
import java.util.List;

public class SrhValorLicencaPremioFunction {
	public SrhValorLicencaPremioFunction(Contexto contexto, List list, AssinaturaFunction assinaturaFunction) {
		throw new UnsupportedOperationException("GAP");
	}
}
