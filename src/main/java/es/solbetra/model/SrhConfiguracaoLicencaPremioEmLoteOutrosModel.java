package es.solbetra.model;

public class SrhConfiguracaoLicencaPremioEmLoteOutrosModel {
	private SrhConfiguracaoLicencaPremioEmLoteModel configuracaoLicencaPremioEmLote;
	private Object idConfiguracaoLicencaPremioEmLoteOutros;
	private Object tipoAcao;
	private Object quantidadeDeDias;
	private Object tipoOutro;

	public void setConfiguracaoLicencaPremioEmLote(SrhConfiguracaoLicencaPremioEmLoteModel configuracaoLicencaPremioEmLote) {
		this.configuracaoLicencaPremioEmLote = configuracaoLicencaPremioEmLote;
	}

	public void setIdConfiguracaoLicencaPremioEmLoteOutros(Object idConfiguracaoLicencaPremioEmLoteOutros) {
		this.idConfiguracaoLicencaPremioEmLoteOutros = idConfiguracaoLicencaPremioEmLoteOutros;
	}

	public void setTipoAcao(Object tipoAcao) {
		this.tipoAcao = tipoAcao;
	}

	public void setQuantidadeDeDias(Object quantidadeDeDias) {
		this.quantidadeDeDias = quantidadeDeDias;
	}

	public void setTipoOutro(Object tipoOutro) {
		this.tipoOutro = tipoOutro;
	}
}
