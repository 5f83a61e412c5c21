package es.solbetra.business.calculo.function.valealimentacao;

import es.solbetra.business.calculo.function.bean.Contexto;
import java.util.List;

public class SrhValorValeAlimentacaoFunction {
	public SrhValorValeAlimentacaoFunction(Contexto contexto, List list) {
		throw new UnsupportedOperationException("GAP");
	}
}
