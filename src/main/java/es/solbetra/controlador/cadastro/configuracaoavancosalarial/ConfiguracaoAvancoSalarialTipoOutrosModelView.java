/*
 * One row of a salary-advance configuration for an "other" kind of event, with its action and
 * number of days. A row built from the model starts with action IGNORE.
 */
package es.solbetra.controlador.cadastro.configuracaoavancosalarial;

import es.base.TpActionType;
import es.solbetra.model.SrhConfiguracaoAvancoSalarialTipoOutrosModel;
import es.solbetra.types.TpAcaoParaAfastamentoAvancoSalarialType;
import es.solbetra.types.TpTipoOutroConfiguracaoAvancoSalarialType;

public class ConfiguracaoAvancoSalarialTipoOutrosModelView {
	private TpActionType tpAction;
	private TpTipoOutroConfiguracaoAvancoSalarialType tipoOutro;
	private TpAcaoParaAfastamentoAvancoSalarialType tipoAcao;
	private Integer quantidadeDeDias;

	public ConfiguracaoAvancoSalarialTipoOutrosModelView() {
	}

	public ConfiguracaoAvancoSalarialTipoOutrosModelView(SrhConfiguracaoAvancoSalarialTipoOutrosModel model) {
		// All three values come straight from the model, with no null checks.
		this.tpAction = TpActionType.IGNORE;
		this.tipoOutro = model.getTipoOutro();
		this.tipoAcao = model.getTipoAcao();
		this.quantidadeDeDias = model.getQuantidadeDeDias();
	}

	public TpActionType getTpAction() {
		return tpAction;
	}

	public TpTipoOutroConfiguracaoAvancoSalarialType getTipoOutro() {
		return tipoOutro;
	}

	public TpAcaoParaAfastamentoAvancoSalarialType getTipoAcao() {
		return tipoAcao;
	}

	public Integer getQuantidadeDeDias() {
		return quantidadeDeDias;
	}
}
