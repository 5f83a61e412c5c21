package es.solbetra.business.remessabanco;

public class GeracaoRemessaBancoSicredi240ModelView {
	public GeracaoRemessaBancoSicredi240ModelView(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}
}
