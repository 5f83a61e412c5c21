package es.solbetra.model;

import es.solbetra.types.TpAcaoParaAfastamentoAvancoSalarialType;
import es.solbetra.types.TpTipoOutroConfiguracaoAvancoSalarialType;

public class SrhConfiguracaoAvancoSalarialTipoOutrosModel {
	private TpTipoOutroConfiguracaoAvancoSalarialType tipoOutro;
	private TpAcaoParaAfastamentoAvancoSalarialType tipoAcao;
	private int quantidadeDeDias;
	private String description;

	public TpTipoOutroConfiguracaoAvancoSalarialType getTipoOutro() {
		return tipoOutro;
	}

	public TpAcaoParaAfastamentoAvancoSalarialType getTipoAcao() {
		return tipoAcao;
	}

	public int getQuantidadeDeDias() {
		return quantidadeDeDias;
	}

	public String getDescription() {
		return description;
	}

	public String name() {
		throw new UnsupportedOperationException("GAP");
	}
}
