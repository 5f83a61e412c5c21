package es.solbetra.model.consignacao;

import es.solbetra.model.SrhCompetenciaModel;

public class SrhArquivoConsignacaoRepBancarioModel {
	private SrhRepresentanteBancarioModel repreBancario;
	private SrhCompetenciaModel competencia;

	public SrhRepresentanteBancarioModel getRepreBancario() {
		return repreBancario;
	}

	public SrhCompetenciaModel getCompetencia() {
		return competencia;
	}
}
