package es.solbetra.controlador.remessa.siap.config;

import es.solbetra.business.calculo.CalculoDAO;

public class ConfiguracaoSiapBO {
	public ConfiguracaoSiapBO(CalculoDAO calculoDAO) {
		throw new UnsupportedOperationException("GAP");
	}

	public Object pegarResponsavelPorTipoCalculo(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}
}
