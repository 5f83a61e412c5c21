package es.solbetra.business.calculo.function.mes.diastrabalhadosmes;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.util.Parametros;
import java.util.List;

public class SrhDiasTrabalhadosComDiasSemVencimentoFunction {
	public SrhDiasTrabalhadosComDiasSemVencimentoFunction(Contexto contexto, List list, Parametros parametros) {
		throw new UnsupportedOperationException("GAP");
	}
}
