package es.solbetra.controlador.cadastro.licencapremio.configuracaolote;

import es.base.TpActionType;

public class ConfiguracaoLicencaPremioAfastamentoGrupoModelView {
	private TpActionType tpAction;
	private Integer idTipoAfastamento;
	private Integer idConfiguracaoLicencaPremioAfastamentoGrupo;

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
