package es.solbetra.model.lancamento.ferias;

import es.solbetra.model.SrhCompetenciaModel;

public class SrhFeriasLoteModel {
	private SrhCompetenciaModel competencia;

	public SrhCompetenciaModel getCompetencia() {
		return competencia;
	}
}
