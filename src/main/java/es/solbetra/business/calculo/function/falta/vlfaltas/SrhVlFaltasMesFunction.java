package es.solbetra.business.calculo.function.falta.vlfaltas;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.util.Parametros;
import java.util.List;

public class SrhVlFaltasMesFunction {
	public SrhVlFaltasMesFunction(Contexto contexto, Parametros parametros, List list) {
		throw new UnsupportedOperationException("GAP");
	}
}
