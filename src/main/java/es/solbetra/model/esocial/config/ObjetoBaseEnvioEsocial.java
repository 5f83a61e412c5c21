package es.solbetra.model.esocial.config;

import es.solbetra.model.esocial.types.config.EsocialTipoOperacao;
import es.solbetra.model.esocial.types.config.TipoEnvioEsocialType;

public class ObjetoBaseEnvioEsocial {
	private TipoEnvioEsocialType tipoEnvio;
	private EsocialTipoOperacao tipoOperacao;

	public void setTipoEnvio(TipoEnvioEsocialType tipoEnvio) {
		this.tipoEnvio = tipoEnvio;
	}

	public void setTipoOperacao(EsocialTipoOperacao tipoOperacao) {
		this.tipoOperacao = tipoOperacao;
	}
}
