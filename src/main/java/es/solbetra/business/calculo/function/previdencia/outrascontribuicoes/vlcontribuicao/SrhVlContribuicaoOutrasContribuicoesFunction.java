package es.solbetra.business.calculo.function.previdencia.outrascontribuicoes.vlcontribuicao;

import java.math.BigDecimal;

public class SrhVlContribuicaoOutrasContribuicoesFunction {
	public BigDecimal calcular() {
		throw new UnsupportedOperationException("GAP");
	}
}
