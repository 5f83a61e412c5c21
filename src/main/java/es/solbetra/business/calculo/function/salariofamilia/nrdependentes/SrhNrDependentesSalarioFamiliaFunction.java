package es.solbetra.business.calculo.function.salariofamilia.nrdependentes;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.util.AssinaturaFunction;
import java.util.List;

public class SrhNrDependentesSalarioFamiliaFunction {
	public SrhNrDependentesSalarioFamiliaFunction(Contexto contexto, AssinaturaFunction assinaturaFunction, List list) {
		throw new UnsupportedOperationException("GAP");
	}
}
