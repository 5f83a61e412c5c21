package es.solbetra.model.convenio;

import es.solbetra.model.SrhCompetenciaModel;

public class SrhArquivoMovimentoModel {
	private SrhCompetenciaModel competencia;
	private Integer idArquivoMovimento;

	public SrhCompetenciaModel getCompetencia() {
		return competencia;
	}

	public Integer getIdArquivoMovimento() {
		return idArquivoMovimento;
	}
}
