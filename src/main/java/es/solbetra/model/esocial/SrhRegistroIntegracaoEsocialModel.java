package es.solbetra.model.esocial;

import es.solbetra.model.esocial.types.config.TipoEnvioEsocialType;

public class SrhRegistroIntegracaoEsocialModel {
	private Boolean exclusao;
	private TipoEnvioEsocialType tipoEnvio;
	private SrhRegistroIntegracaoEsocialDadosEnvioModel dadosEnvio;
	private String retorno;

	public Boolean getExclusao() {
		return exclusao;
	}

	public TipoEnvioEsocialType getTipoEnvio() {
		return tipoEnvio;
	}

	public SrhRegistroIntegracaoEsocialDadosEnvioModel getDadosEnvio() {
		return dadosEnvio;
	}

	public void setDadosEnvio(SrhRegistroIntegracaoEsocialDadosEnvioModel dadosEnvio) {
		this.dadosEnvio = dadosEnvio;
	}

	public String getRetorno() {
		return retorno;
	}
}
