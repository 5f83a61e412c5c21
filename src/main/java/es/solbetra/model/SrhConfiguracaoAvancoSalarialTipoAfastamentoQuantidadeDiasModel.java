package es.solbetra.model;

import es.solbetra.types.TpAcaoParaAfastamentoAvancoSalarialType;

public class SrhConfiguracaoAvancoSalarialTipoAfastamentoQuantidadeDiasModel {
	private TpAcaoParaAfastamentoAvancoSalarialType tipoAcao;
	private SrhTipoAfastamentoModel tipoAfastamento;
	private int quantidadeDeDias;

	public TpAcaoParaAfastamentoAvancoSalarialType getTipoAcao() {
		return tipoAcao;
	}

	public SrhTipoAfastamentoModel getTipoAfastamento() {
		return tipoAfastamento;
	}

	public int getQuantidadeDeDias() {
		return quantidadeDeDias;
	}
}
