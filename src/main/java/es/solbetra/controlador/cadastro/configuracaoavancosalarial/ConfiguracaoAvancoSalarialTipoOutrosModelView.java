package es.solbetra.controlador.cadastro.configuracaoavancosalarial;

import es.solbetra.types.TpTipoOutroConfiguracaoAvancoSalarialType;
import es.base.TpActionType;

public class ConfiguracaoAvancoSalarialTipoOutrosModelView {
	private TpActionType tpAction;
	private TpTipoOutroConfiguracaoAvancoSalarialType tipoOutro;
	private Integer quantidadeDeDias;

	public TpActionType getTpAction() {
		return tpAction;
	}

	public TpTipoOutroConfiguracaoAvancoSalarialType getTipoOutro() {
		return tipoOutro;
	}

	public Integer getQuantidadeDeDias() {
		return quantidadeDeDias;
	}
}
