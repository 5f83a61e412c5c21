package es.solbetra.business.calculo.function.verba.valorredutorconstitucional.mensal;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.util.Parametros;
import java.util.List;

public class SrhValorLiquidoRedutorConstitucionalMensalFunction {
	public SrhValorLiquidoRedutorConstitucionalMensalFunction(Contexto contexto, Parametros parametros, List list) {
		throw new UnsupportedOperationException("GAP");
	}
}
