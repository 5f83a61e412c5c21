package es.solbetra.business.remessabanco;

public class GeracaoRemessaBancoCresol240ModelView {
	public GeracaoRemessaBancoCresol240ModelView(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}
}
