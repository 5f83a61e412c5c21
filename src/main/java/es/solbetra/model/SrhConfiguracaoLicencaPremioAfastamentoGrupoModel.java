package es.solbetra.model;

public class SrhConfiguracaoLicencaPremioAfastamentoGrupoModel {
	private SrhTipoAfastamentoModel tipoAfastamento;
	private SrhConfiguracaoLicencaPremioEmLoteModel configuracaoLicencaPremioEmLote;
	private Object idConfiguracaoLicencaPremioAfastamentoGrupo;

	public void setConfiguracaoLicencaPremioEmLote(SrhConfiguracaoLicencaPremioEmLoteModel configuracaoLicencaPremioEmLote) {
		this.configuracaoLicencaPremioEmLote = configuracaoLicencaPremioEmLote;
	}

	public void setTipoAfastamento(SrhTipoAfastamentoModel tipoAfastamento) {
		this.tipoAfastamento = tipoAfastamento;
	}

	public SrhTipoAfastamentoModel getTipoAfastamento() {
		return tipoAfastamento;
	}

	public void setIdConfiguracaoLicencaPremioAfastamentoGrupo(Object idConfiguracaoLicencaPremioAfastamentoGrupo) {
		this.idConfiguracaoLicencaPremioAfastamentoGrupo = idConfiguracaoLicencaPremioAfastamentoGrupo;
	}
}
