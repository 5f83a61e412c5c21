/*
 * Backs the SIOPE local configuration list screen: a filter by SIOPE description and the rows
 * found.
 */
package es.solbetra.controlador.exportacao.siope.configuracao.local;

import java.util.ArrayList;
import java.util.List;

public class ConfiguracaoLocalSiopeListagem {
	private String filtroDescricaoLocalSiope;
	/**
	 * Starts empty so the screen shows no rows before the first search. setLocais replaces this
	 * list object.
	 */
	private List<ConfiguracaoLocalSiopeModelView> locais = new ArrayList<ConfiguracaoLocalSiopeModelView>();

	public String getFiltroDescricaoLocalSiope() {
		return filtroDescricaoLocalSiope;
	}

	public void setFiltroDescricaoLocalSiope(String filtroDescricaoLocalSiope) {
		this.filtroDescricaoLocalSiope = filtroDescricaoLocalSiope;
	}

	public List<ConfiguracaoLocalSiopeModelView> getLocais() {
		return locais;
	}

	public void setLocais(List<ConfiguracaoLocalSiopeModelView> locais) {
		this.locais = locais;
	}
}
