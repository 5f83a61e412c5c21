package es.solbetra.controlador.cadastro.licencapremio.configuracaolote;

public class ConfiguracaoLicencaPremioAfastamentoGrupoModelView {
	private Object tpAction;
	private Integer idTipoAfastamento;
	private Object idConfiguracaoLicencaPremioAfastamentoGrupo;

	public Object getTpAction() {
		return tpAction;
	}

	public Integer getIdTipoAfastamento() {
		return idTipoAfastamento;
	}

	public Object getIdConfiguracaoLicencaPremioAfastamentoGrupo() {
		return idConfiguracaoLicencaPremioAfastamentoGrupo;
	}
}
