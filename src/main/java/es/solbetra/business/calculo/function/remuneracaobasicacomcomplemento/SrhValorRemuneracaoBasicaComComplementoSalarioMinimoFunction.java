package es.solbetra.business.calculo.function.remuneracaobasicacomcomplemento;

import es.solbetra.business.calculo.function.bean.Contexto;
import java.util.List;

public class SrhValorRemuneracaoBasicaComComplementoSalarioMinimoFunction {
	public SrhValorRemuneracaoBasicaComComplementoSalarioMinimoFunction(Contexto contexto, List list) {
		throw new UnsupportedOperationException("GAP");
	}
}
