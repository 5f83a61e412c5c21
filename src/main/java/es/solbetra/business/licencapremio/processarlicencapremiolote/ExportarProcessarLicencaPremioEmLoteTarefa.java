package es.solbetra.business.licencapremio.processarlicencapremiolote;

import es.solbetra.controlador.cadastro.licencapremio.processarlote.FormularioListagemProcessarLicencaPremioEmLote;

public class ExportarProcessarLicencaPremioEmLoteTarefa {
	public ExportarProcessarLicencaPremioEmLoteTarefa(FormularioListagemProcessarLicencaPremioEmLote formularioListagemProcessarLicencaPremioEmLote) {
		throw new UnsupportedOperationException("GAP");
	}
}
