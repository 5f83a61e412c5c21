package es.solbetra.model.esocial;

import es.solbetra.model.esocial.types.config.TipoEnvioEsocialType;

public class SrhRegistroIntegracaoEsocialModel {
	private Boolean exclusao;
	private TipoEnvioEsocialType tipoEnvio;
	private Object dadosEnvio;
	private Object retorno;

	public Boolean getExclusao() {
		return exclusao;
	}

	public TipoEnvioEsocialType getTipoEnvio() {
		return tipoEnvio;
	}

	public Object getDadosEnvio() {
		return dadosEnvio;
	}

	public void setDadosEnvio(Object dadosEnvio) {
		this.dadosEnvio = dadosEnvio;
	}

	public Object getRetorno() {
		return retorno;
	}
}
