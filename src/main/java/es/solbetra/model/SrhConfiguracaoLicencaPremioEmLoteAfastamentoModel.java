package es.solbetra.model;

public class SrhConfiguracaoLicencaPremioEmLoteAfastamentoModel {
	private SrhConfiguracaoLicencaPremioEmLoteModel configuracaoLicencaPremioEmLote;
	private SrhTipoAfastamentoModel tipoAfastamento;
	private Object idConfiguracaoLicencaPremioEmLoteAfastamento;
	private Object tipoAcao;
	private Object quantidadeDeDias;
	private Object quantidadeDiasFixo;

	public void setConfiguracaoLicencaPremioEmLote(SrhConfiguracaoLicencaPremioEmLoteModel configuracaoLicencaPremioEmLote) {
		this.configuracaoLicencaPremioEmLote = configuracaoLicencaPremioEmLote;
	}

	public void setTipoAfastamento(SrhTipoAfastamentoModel tipoAfastamento) {
		this.tipoAfastamento = tipoAfastamento;
	}

	public void setIdConfiguracaoLicencaPremioEmLoteAfastamento(Object idConfiguracaoLicencaPremioEmLoteAfastamento) {
		this.idConfiguracaoLicencaPremioEmLoteAfastamento = idConfiguracaoLicencaPremioEmLoteAfastamento;
	}

	public void setTipoAcao(Object tipoAcao) {
		this.tipoAcao = tipoAcao;
	}

	public void setQuantidadeDeDias(Object quantidadeDeDias) {
		this.quantidadeDeDias = quantidadeDeDias;
	}

	public void setQuantidadeDiasFixo(Object quantidadeDiasFixo) {
		this.quantidadeDiasFixo = quantidadeDiasFixo;
	}
}
