/*
 * One row of a salary-advance configuration naming an absence type. A row built from the model
 * starts with action IGNORE and keeps only the absence type id.
 */
package es.solbetra.controlador.cadastro.configuracaoavancosalarial;

import es.solbetra.model.SrhConfiguracaoAvancoSalarialTipoAfastamentoModel;
import es.base.TpActionType;

public class ConfiguracaoAvancoSalarialTipoAfastamentoModelView {
	private TpActionType tpAction;
	private Integer idTipoAfastamento;

	public ConfiguracaoAvancoSalarialTipoAfastamentoModelView() {
	}

	public ConfiguracaoAvancoSalarialTipoAfastamentoModelView(SrhConfiguracaoAvancoSalarialTipoAfastamentoModel model) {
		this.tpAction = TpActionType.IGNORE;
		// A model without an absence type leaves the id null.
		if (model.getTipoAfastamento() != null) {
			this.idTipoAfastamento = model.getTipoAfastamento().getIdTipoAfastamento();
		}
	}

	public TpActionType getTpAction() {
		return tpAction;
	}

	public Integer getIdTipoAfastamento() {
		return idTipoAfastamento;
	}
}
