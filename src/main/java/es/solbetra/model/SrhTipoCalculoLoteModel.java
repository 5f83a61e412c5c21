package es.solbetra.model;

import es.model.scp55.model.Scp55LoteSrhModel;

public class SrhTipoCalculoLoteModel {
	private SrhAgenteIntegracaoModel agenteIntegrador;
	private Scp55LoteSrhModel loteContabil;

	public SrhAgenteIntegracaoModel getAgenteIntegrador() {
		return agenteIntegrador;
	}

	public Scp55LoteSrhModel getLoteContabil() {
		return loteContabil;
	}
}
