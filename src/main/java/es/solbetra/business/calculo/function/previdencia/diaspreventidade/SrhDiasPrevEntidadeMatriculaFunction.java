package es.solbetra.business.calculo.function.previdencia.diaspreventidade;

import es.solbetra.business.calculo.function.SrhAbstractFunction;
import es.solbetra.business.calculo.function.bean.Contexto;
import java.util.List;

public class SrhDiasPrevEntidadeMatriculaFunction extends SrhAbstractFunction {
	public SrhDiasPrevEntidadeMatriculaFunction(Contexto contexto, List list) {
		throw new UnsupportedOperationException("GAP");
	}
}
