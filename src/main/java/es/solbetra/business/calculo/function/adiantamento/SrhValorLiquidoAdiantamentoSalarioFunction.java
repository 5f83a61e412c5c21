package es.solbetra.business.calculo.function.adiantamento;

import es.solbetra.business.calculo.function.bean.Contexto;
import java.util.List;

public class SrhValorLiquidoAdiantamentoSalarioFunction {
	public SrhValorLiquidoAdiantamentoSalarioFunction(Contexto contexto, List list) {
		throw new UnsupportedOperationException("GAP");
	}
}
