package es.solbetra.business.calculo.function.previdencia.outrascontribuicoes.vlbase;

public class SrhVlBaseOutrasContribuicoesFunctionFactory {
	public SrhVlBaseOutrasContribuicoesFunctionFactory(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public SrhVlBaseOutrasContribuicoesFunction instanciar(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}
}
