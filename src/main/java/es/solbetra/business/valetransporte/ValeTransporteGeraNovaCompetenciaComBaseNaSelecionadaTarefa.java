package es.solbetra.business.valetransporte;

import es.brucutu.model.Competencia;

public class ValeTransporteGeraNovaCompetenciaComBaseNaSelecionadaTarefa {
	public ValeTransporteGeraNovaCompetenciaComBaseNaSelecionadaTarefa(Integer numero, Competencia competencia) {
		throw new UnsupportedOperationException("GAP");
	}
}
