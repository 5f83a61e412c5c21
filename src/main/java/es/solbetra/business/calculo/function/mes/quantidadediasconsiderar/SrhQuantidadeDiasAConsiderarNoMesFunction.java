package es.solbetra.business.calculo.function.mes.quantidadediasconsiderar;

import es.solbetra.business.calculo.function.bean.Contexto;

public class SrhQuantidadeDiasAConsiderarNoMesFunction {
	public SrhQuantidadeDiasAConsiderarNoMesFunction(Contexto contexto, Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public Integer calcular() {
		throw new UnsupportedOperationException("GAP");
	}
}
