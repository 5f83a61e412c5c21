package es.solbetra.model.lancamento.valealimentacao;

import es.solbetra.model.SrhCargoModel;

public class SrhConfiguracaoValeAlimentacaoCargoModel {
	private SrhCargoModel cargo;

	public SrhCargoModel getCargo() {
		return cargo;
	}
}
