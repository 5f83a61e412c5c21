package es.solbetra.controlador.exportacao.siope.configuracao.local;

import java.util.List;

public class ConfiguracaoLocalSiopeListagem {
	private String filtroDescricaoLocalSiope;
	private List locais;

	public String getFiltroDescricaoLocalSiope() {
		return filtroDescricaoLocalSiope;
	}

	public void setLocais(List locais) {
		this.locais = locais;
	}
}
