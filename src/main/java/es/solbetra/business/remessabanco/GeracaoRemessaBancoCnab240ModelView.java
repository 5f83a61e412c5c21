package es.solbetra.business.remessabanco;

public class GeracaoRemessaBancoCnab240ModelView {
	public GeracaoRemessaBancoCnab240ModelView(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}
}
