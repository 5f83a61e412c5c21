/*
 * Listing form holding the configuration rows to show as a raw list set by the caller; it has no
 * getter.
 */
package es.solbetra.controlador.cadastro.licencapremio.configuracaolote;

import java.util.List;

public class FormularioListagemConfiguracaoLicencaPremioEmLote {
	private List listaConfiguracaoLicencaPremioEmLoteModelView;

	public void setListaConfiguracaoLicencaPremioEmLoteModelView(List listaConfiguracaoLicencaPremioEmLoteModelView) {
		this.listaConfiguracaoLicencaPremioEmLoteModelView = listaConfiguracaoLicencaPremioEmLoteModelView;
	}
}
