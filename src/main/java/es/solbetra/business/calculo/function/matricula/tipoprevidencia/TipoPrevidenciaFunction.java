package es.solbetra.business.calculo.function.matricula.tipoprevidencia;

import es.solbetra.business.calculo.function.bean.Contexto;
import java.util.List;

public class TipoPrevidenciaFunction {
	public TipoPrevidenciaFunction(Contexto contexto, List list) {
		throw new UnsupportedOperationException("GAP");
	}
}
