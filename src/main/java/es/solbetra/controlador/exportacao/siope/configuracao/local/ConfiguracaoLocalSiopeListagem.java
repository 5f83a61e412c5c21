package es.solbetra.controlador.exportacao.siope.configuracao.local;

import java.util.List;

public class ConfiguracaoLocalSiopeListagem {
	private Object filtroDescricaoLocalSiope;
	private List locais;

	public Object getFiltroDescricaoLocalSiope() {
		return filtroDescricaoLocalSiope;
	}

	public void setLocais(List locais) {
		this.locais = locais;
	}
}
