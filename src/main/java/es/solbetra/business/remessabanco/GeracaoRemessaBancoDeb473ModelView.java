package es.solbetra.business.remessabanco;

public class GeracaoRemessaBancoDeb473ModelView {
	public GeracaoRemessaBancoDeb473ModelView(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}
}
