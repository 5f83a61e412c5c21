package es.solbetra.model;

import es.solbetra.types.TpTipoAcaoConfiguracaoLicencaPremioEmLoteType;

public class SrhConfiguracaoLicencaPremioEmLoteOutrosModel {
	private SrhConfiguracaoLicencaPremioEmLoteModel configuracaoLicencaPremioEmLote;
	private Object idConfiguracaoLicencaPremioEmLoteOutros;
	private TpTipoAcaoConfiguracaoLicencaPremioEmLoteType tipoAcao;
	private Integer quantidadeDeDias;
	private Object tipoOutro;

	public void setConfiguracaoLicencaPremioEmLote(SrhConfiguracaoLicencaPremioEmLoteModel configuracaoLicencaPremioEmLote) {
		this.configuracaoLicencaPremioEmLote = configuracaoLicencaPremioEmLote;
	}

	public void setIdConfiguracaoLicencaPremioEmLoteOutros(Object idConfiguracaoLicencaPremioEmLoteOutros) {
		this.idConfiguracaoLicencaPremioEmLoteOutros = idConfiguracaoLicencaPremioEmLoteOutros;
	}

	public void setTipoAcao(TpTipoAcaoConfiguracaoLicencaPremioEmLoteType tipoAcao) {
		this.tipoAcao = tipoAcao;
	}

	public void setQuantidadeDeDias(Integer quantidadeDeDias) {
		this.quantidadeDeDias = quantidadeDeDias;
	}

	public void setTipoOutro(Object tipoOutro) {
		this.tipoOutro = tipoOutro;
	}
}
