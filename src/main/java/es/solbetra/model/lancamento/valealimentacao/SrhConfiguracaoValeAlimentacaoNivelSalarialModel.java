package es.solbetra.model.lancamento.valealimentacao;

import es.solbetra.model.SrhNivelSalarialModel;

public class SrhConfiguracaoValeAlimentacaoNivelSalarialModel {
	private SrhNivelSalarialModel nivelSalarial;

	public SrhNivelSalarialModel getNivelSalarial() {
		return nivelSalarial;
	}
}
