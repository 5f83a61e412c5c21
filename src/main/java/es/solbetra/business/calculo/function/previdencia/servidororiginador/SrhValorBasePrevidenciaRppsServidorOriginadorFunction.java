package es.solbetra.business.calculo.function.previdencia.servidororiginador;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.util.Parametros;
import java.util.List;

public class SrhValorBasePrevidenciaRppsServidorOriginadorFunction {
	public SrhValorBasePrevidenciaRppsServidorOriginadorFunction(Contexto contexto, Parametros parametros, List list) {
		throw new UnsupportedOperationException("GAP");
	}
}
