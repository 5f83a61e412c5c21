package es.solbetra.model;

public class SrhTipoCalculoLoteModel {
	private SrhAgenteIntegracaoModel agenteIntegrador;
	private Object loteContabil;

	public SrhAgenteIntegracaoModel getAgenteIntegrador() {
		return agenteIntegrador;
	}

	public Object getLoteContabil() {
		return loteContabil;
	}
}
