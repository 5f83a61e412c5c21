package es.solbetra.business.remessabanco;

public class GeracaoRemessaBancoBradesco240ModelView {
	public GeracaoRemessaBancoBradesco240ModelView(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}
}
