/*
 * One row of a salary-advance configuration that ties an absence type to an action and a number of
 * days. A row built from the model starts with action IGNORE and copies the action and the days as
 * they are.
 */
package es.solbetra.controlador.cadastro.configuracaoavancosalarial;

import es.solbetra.model.SrhConfiguracaoAvancoSalarialTipoAfastamentoQuantidadeDiasModel;
import es.base.TpActionType;
import es.solbetra.types.TpAcaoParaAfastamentoAvancoSalarialType;

public class ConfiguracaoAvancoSalarialTipoAfastamentoQuantidadeDiasModelView {
	private TpActionType tpAction;
	private Integer idTipoAfastamento;
	private TpAcaoParaAfastamentoAvancoSalarialType tipoAcao;
	private Integer quantidadeDeDias;

	public ConfiguracaoAvancoSalarialTipoAfastamentoQuantidadeDiasModelView() {
	}

	public ConfiguracaoAvancoSalarialTipoAfastamentoQuantidadeDiasModelView(SrhConfiguracaoAvancoSalarialTipoAfastamentoQuantidadeDiasModel model) {
		this.tpAction = TpActionType.IGNORE;
		// A model without an absence type leaves the id null, while the action and the days are
		// still copied.
		if (model.getTipoAfastamento() != null) {
			this.idTipoAfastamento = model.getTipoAfastamento().getIdTipoAfastamento();
		}
		this.tipoAcao = model.getTipoAcao();
		this.quantidadeDeDias = model.getQuantidadeDeDias();
	}

	public TpActionType getTpAction() {
		return tpAction;
	}

	public Integer getIdTipoAfastamento() {
		return idTipoAfastamento;
	}

	public TpAcaoParaAfastamentoAvancoSalarialType getTipoAcao() {
		return tipoAcao;
	}

	public Integer getQuantidadeDeDias() {
		return quantidadeDeDias;
	}
}
