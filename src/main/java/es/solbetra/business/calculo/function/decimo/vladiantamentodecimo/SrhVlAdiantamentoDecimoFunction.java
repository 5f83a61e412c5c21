package es.solbetra.business.calculo.function.decimo.vladiantamentodecimo;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.util.Parametros;
import java.util.List;

public class SrhVlAdiantamentoDecimoFunction {
	public SrhVlAdiantamentoDecimoFunction(Contexto contexto, Parametros parametros, List list) {
		throw new UnsupportedOperationException("GAP");
	}
}
