package es.solbetra.business.calculo.function.motivorescisao;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.util.Parametros;
import java.util.List;

public class SrhMotivoRescisaoFunction {
	public SrhMotivoRescisaoFunction(Contexto contexto, List list, Parametros parametros) {
		throw new UnsupportedOperationException("GAP");
	}
}
