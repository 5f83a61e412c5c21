package es.solbetra.business.remessabanco;

public class GeracaoRemessaBancoItauSisPag240ModelView {
	public GeracaoRemessaBancoItauSisPag240ModelView(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}
}
