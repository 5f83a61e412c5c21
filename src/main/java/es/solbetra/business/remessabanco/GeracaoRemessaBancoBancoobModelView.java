package es.solbetra.business.remessabanco;

public class GeracaoRemessaBancoBancoobModelView {
	public GeracaoRemessaBancoBancoobModelView(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}
}
