package es.solbetra.controlador.cadastro.licencapremio.configuracaolote;

import es.solbetra.model.SrhConfiguracaoLicencaPremioEmLoteModel;

public class ConfiguracaoLicencaPremioEmLoteModelView {
	public ConfiguracaoLicencaPremioEmLoteModelView(SrhConfiguracaoLicencaPremioEmLoteModel srhConfiguracaoLicencaPremioEmLoteModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
