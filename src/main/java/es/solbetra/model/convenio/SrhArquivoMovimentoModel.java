package es.solbetra.model.convenio;

import es.solbetra.model.SrhCompetenciaModel;

public class SrhArquivoMovimentoModel {
	private SrhCompetenciaModel competencia;

	public SrhCompetenciaModel getCompetencia() {
		return competencia;
	}
}
