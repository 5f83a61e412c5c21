package es.solbetra.business.calculo.function.previdencia.outrascontribuicoes.vlcontribuicao;

import es.solbetra.business.calculo.function.bean.MatriculaCalc;

public class SrhVlContribuicaoOutrasContribuicoesFunctionFactory {
	public SrhVlContribuicaoOutrasContribuicoesFunctionFactory(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public SrhVlContribuicaoOutrasContribuicoesFunction instanciar(MatriculaCalc matriculaCalc) {
		throw new UnsupportedOperationException("GAP");
	}
}
