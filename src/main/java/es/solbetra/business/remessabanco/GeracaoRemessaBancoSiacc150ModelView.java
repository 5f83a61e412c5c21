package es.solbetra.business.remessabanco;

public class GeracaoRemessaBancoSiacc150ModelView {
	public GeracaoRemessaBancoSiacc150ModelView(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}
}
