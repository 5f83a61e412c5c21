package es.solbetra.controlador.cadastro.configuracaoavancosalarial;

import es.solbetra.model.SrhConfiguracaoAvancoSalarialTipoOutrosModel;
import es.solbetra.types.TpTipoOutroConfiguracaoAvancoSalarialType;
import es.base.TpActionType;

public class ConfiguracaoAvancoSalarialTipoOutrosModelView {
	private TpActionType tpAction;
	private TpTipoOutroConfiguracaoAvancoSalarialType tipoOutro;
	private Integer quantidadeDeDias;

	public ConfiguracaoAvancoSalarialTipoOutrosModelView() {
	}

	public ConfiguracaoAvancoSalarialTipoOutrosModelView(SrhConfiguracaoAvancoSalarialTipoOutrosModel model) {
		this.tpAction = TpActionType.IGNORE;
		this.tipoOutro = model.getTipoOutro();
		this.quantidadeDeDias = model.getQuantidadeDeDias();
	}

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
