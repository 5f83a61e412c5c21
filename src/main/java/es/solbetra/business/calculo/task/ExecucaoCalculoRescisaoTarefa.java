package es.solbetra.business.calculo.task;

import es.solbetra.controlador.calculo.rescisao.model.CalculoRescisaoModelView;
import es.solbetra.model.SrhCompetenciaModel;

public class ExecucaoCalculoRescisaoTarefa {
	public void setCompetenciaRetroativa(SrhCompetenciaModel srhCompetenciaModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public void setEhSimulacao(boolean indicador) {
		throw new UnsupportedOperationException("GAP");
	}

	public void setCriterioSelecao(String texto) {
		throw new UnsupportedOperationException("GAP");
	}

	public ExecucaoCalculoRescisaoTarefa(CalculoRescisaoModelView calculoRescisaoModelView) {
		throw new UnsupportedOperationException("GAP");
	}
}
