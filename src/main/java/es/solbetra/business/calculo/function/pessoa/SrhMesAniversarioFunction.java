package es.solbetra.business.calculo.function.pessoa;

import es.solbetra.business.calculo.function.bean.Contexto;
import java.util.List;

public class SrhMesAniversarioFunction {
	public SrhMesAniversarioFunction(Contexto contexto, List list) {
		throw new UnsupportedOperationException("GAP");
	}
}
