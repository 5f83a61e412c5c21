package es.solbetra.model;

import es.solbetra.types.TpTipoAcaoConfiguracaoLicencaPremioEmLoteType;

public class SrhConfiguracaoLicencaPremioEmLoteCargoModel {
	private SrhConfiguracaoLicencaPremioEmLoteModel configuracaoLicencaPremioEmLote;
	private SrhCargoModel cargo;
	private Object idConfiguracaoLicencaPremioEmLoteCargo;
	private TpTipoAcaoConfiguracaoLicencaPremioEmLoteType tipoAcao;
	private Object quantidadeDeDias;

	public void setConfiguracaoLicencaPremioEmLote(SrhConfiguracaoLicencaPremioEmLoteModel configuracaoLicencaPremioEmLote) {
		this.configuracaoLicencaPremioEmLote = configuracaoLicencaPremioEmLote;
	}

	public void setCargo(SrhCargoModel cargo) {
		this.cargo = cargo;
	}

	public void setIdConfiguracaoLicencaPremioEmLoteCargo(Object idConfiguracaoLicencaPremioEmLoteCargo) {
		this.idConfiguracaoLicencaPremioEmLoteCargo = idConfiguracaoLicencaPremioEmLoteCargo;
	}

	public void setTipoAcao(TpTipoAcaoConfiguracaoLicencaPremioEmLoteType tipoAcao) {
		this.tipoAcao = tipoAcao;
	}

	public void setQuantidadeDeDias(Object quantidadeDeDias) {
		this.quantidadeDeDias = quantidadeDeDias;
	}
}
