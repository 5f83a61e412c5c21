package es.solbetra.business.calculo.function.verba.vltotalagrupador;

import es.solbetra.business.calculo.function.SrhAbstractFunction;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.util.Parametros;
import java.util.List;

public class VlTotalAgrupadorFunction extends SrhAbstractFunction {
	public VlTotalAgrupadorFunction(Contexto contexto, Parametros parametros, List list) {
		throw new UnsupportedOperationException("GAP");
	}
}
