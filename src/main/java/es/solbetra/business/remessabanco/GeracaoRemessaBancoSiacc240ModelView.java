package es.solbetra.business.remessabanco;

public class GeracaoRemessaBancoSiacc240ModelView {
	public GeracaoRemessaBancoSiacc240ModelView(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}
}
