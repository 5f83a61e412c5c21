package es.solbetra.business.remessabanco;

public class GeracaoRemessaBancoSantander240ModelView {
	public GeracaoRemessaBancoSantander240ModelView(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}
}
