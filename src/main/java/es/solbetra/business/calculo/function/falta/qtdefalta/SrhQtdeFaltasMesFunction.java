package es.solbetra.business.calculo.function.falta.qtdefalta;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.util.Parametros;
import java.util.List;

public class SrhQtdeFaltasMesFunction {
	public SrhQtdeFaltasMesFunction(Contexto contexto, Parametros parametros, List list) {
		throw new UnsupportedOperationException("GAP");
	}
}
