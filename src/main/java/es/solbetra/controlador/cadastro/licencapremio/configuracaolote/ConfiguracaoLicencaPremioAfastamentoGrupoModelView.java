/*
 * Screen row for one absence type in the group rule of a batch licença-prêmio configuration,
 * keeping only the row id, the absence type id and an action marker.
 */
package es.solbetra.controlador.cadastro.licencapremio.configuracaolote;

import es.solbetra.model.SrhConfiguracaoLicencaPremioAfastamentoGrupoModel;
import es.base.TpActionType;

public class ConfiguracaoLicencaPremioAfastamentoGrupoModelView {
	private TpActionType tpAction;
	private Integer idTipoAfastamento;
	private Integer idConfiguracaoLicencaPremioAfastamentoGrupo;

	public ConfiguracaoLicencaPremioAfastamentoGrupoModelView() {
	}

	/**
	 * Loading from the model sets tpAction to IGNORE, and the absence type id stays null when the
	 * model has no type. The no-arg constructor leaves all three fields null, tpAction included.
	 */
	public ConfiguracaoLicencaPremioAfastamentoGrupoModelView(SrhConfiguracaoLicencaPremioAfastamentoGrupoModel model) {
		this.idConfiguracaoLicencaPremioAfastamentoGrupo = model.getIdConfiguracaoLicencaPremioAfastamentoGrupo();
		this.tpAction = TpActionType.IGNORE;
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

	public Integer getIdConfiguracaoLicencaPremioAfastamentoGrupo() {
		return idConfiguracaoLicencaPremioAfastamentoGrupo;
	}
}
