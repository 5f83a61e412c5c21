package es.solbetra.controlador.esocial.registro.exportar;

import es.solbetra.model.esocial.SrhRegistroIntegracaoEsocialModel;

public class RegistroIntegracaoEsocialMontaLinhaExportacaoNaoPeriodico {
	public Object montarLinha(SrhRegistroIntegracaoEsocialModel srhRegistroIntegracaoEsocialModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
