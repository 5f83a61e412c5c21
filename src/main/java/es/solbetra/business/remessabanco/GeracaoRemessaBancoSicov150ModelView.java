package es.solbetra.business.remessabanco;

public class GeracaoRemessaBancoSicov150ModelView {
	public GeracaoRemessaBancoSicov150ModelView(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}
}
