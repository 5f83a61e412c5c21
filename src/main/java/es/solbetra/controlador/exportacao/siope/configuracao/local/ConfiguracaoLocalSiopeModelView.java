package es.solbetra.controlador.exportacao.siope.configuracao.local;

import es.solbetra.model.exportacao.siope.SrhConfiguracaoLocalSiopeModel;

public class ConfiguracaoLocalSiopeModelView {
	public ConfiguracaoLocalSiopeModelView(SrhConfiguracaoLocalSiopeModel srhConfiguracaoLocalSiopeModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
