package es.solbetra.controlador.esocial.registro;

import es.solbetra.model.esocial.SrhRegistroIntegracaoEsocialModel;

public class RegistroIntegracaoEsocialModelView {
	private Integer idRegistroIntegracaoEsocial;
	private Integer idSrh;

	public Integer getIdRegistroIntegracaoEsocial() {
		return idRegistroIntegracaoEsocial;
	}

	public Integer getIdSrh() {
		return idSrh;
	}

	public RegistroIntegracaoEsocialModelView(SrhRegistroIntegracaoEsocialModel srhRegistroIntegracaoEsocialModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
