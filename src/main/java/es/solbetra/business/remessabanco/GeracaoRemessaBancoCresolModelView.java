package es.solbetra.business.remessabanco;

public class GeracaoRemessaBancoCresolModelView {
	public GeracaoRemessaBancoCresolModelView(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}
}
