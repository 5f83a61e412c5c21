package es.solbetra.business.calculo.function.remuneracaobasica.nivelsalarial;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.util.AssinaturaFunction;
import java.util.List;

public class SrhVlNivelSalarialFunction {
	public SrhVlNivelSalarialFunction(Contexto contexto, AssinaturaFunction assinaturaFunction, List list) {
		throw new UnsupportedOperationException("GAP");
	}
}
