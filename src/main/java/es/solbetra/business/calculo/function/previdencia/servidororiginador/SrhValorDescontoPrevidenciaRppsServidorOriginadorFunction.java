package es.solbetra.business.calculo.function.previdencia.servidororiginador;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.util.Parametros;
import java.util.List;

public class SrhValorDescontoPrevidenciaRppsServidorOriginadorFunction {
	public SrhValorDescontoPrevidenciaRppsServidorOriginadorFunction(Contexto contexto, Parametros parametros, List list) {
		throw new UnsupportedOperationException("GAP");
	}
}
