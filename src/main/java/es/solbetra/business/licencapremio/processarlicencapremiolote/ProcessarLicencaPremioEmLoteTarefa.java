package es.solbetra.business.licencapremio.processarlicencapremiolote;

import es.solbetra.controlador.cadastro.licencapremio.processarlote.FormularioListagemProcessarLicencaPremioEmLote;

public class ProcessarLicencaPremioEmLoteTarefa {
	public ProcessarLicencaPremioEmLoteTarefa(FormularioListagemProcessarLicencaPremioEmLote formularioListagemProcessarLicencaPremioEmLote) {
		throw new UnsupportedOperationException("GAP");
	}
}
