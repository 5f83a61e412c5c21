package es.solbetra.model;

import es.solbetra.types.TpTipoAcaoConfiguracaoLicencaPremioEmLoteType;

public class SrhConfiguracaoLicencaPremioEmLoteAfastamentoModel {
	private SrhConfiguracaoLicencaPremioEmLoteModel configuracaoLicencaPremioEmLote;
	private SrhTipoAfastamentoModel tipoAfastamento;
	private Object idConfiguracaoLicencaPremioEmLoteAfastamento;
	private TpTipoAcaoConfiguracaoLicencaPremioEmLoteType tipoAcao;
	private Object quantidadeDeDias;
	private Integer quantidadeDiasFixo;

	public void setConfiguracaoLicencaPremioEmLote(SrhConfiguracaoLicencaPremioEmLoteModel configuracaoLicencaPremioEmLote) {
		this.configuracaoLicencaPremioEmLote = configuracaoLicencaPremioEmLote;
	}

	public void setTipoAfastamento(SrhTipoAfastamentoModel tipoAfastamento) {
		this.tipoAfastamento = tipoAfastamento;
	}

	public void setIdConfiguracaoLicencaPremioEmLoteAfastamento(Object idConfiguracaoLicencaPremioEmLoteAfastamento) {
		this.idConfiguracaoLicencaPremioEmLoteAfastamento = idConfiguracaoLicencaPremioEmLoteAfastamento;
	}

	public void setTipoAcao(TpTipoAcaoConfiguracaoLicencaPremioEmLoteType tipoAcao) {
		this.tipoAcao = tipoAcao;
	}

	public void setQuantidadeDeDias(Object quantidadeDeDias) {
		this.quantidadeDeDias = quantidadeDeDias;
	}

	public void setQuantidadeDiasFixo(Integer quantidadeDiasFixo) {
		this.quantidadeDiasFixo = quantidadeDiasFixo;
	}
}
