package es.solbetra.controlador.cadastro.valetransporte.lancamento.competencia;

import es.solbetra.model.lancamento.valetransporte.SrhValeTransporteLancamentoCompetenciaModel;

public class ValeTransporteCompetenciaModelView {
	public ValeTransporteCompetenciaModelView(SrhValeTransporteLancamentoCompetenciaModel srhValeTransporteLancamentoCompetenciaModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
