package es.solbetra.business.remessabanco;

public class GeracaoRemessaBancoBradesco200ModelView {
	public GeracaoRemessaBancoBradesco200ModelView(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}
}
