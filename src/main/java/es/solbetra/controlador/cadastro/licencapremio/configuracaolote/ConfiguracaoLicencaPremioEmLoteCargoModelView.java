package es.solbetra.controlador.cadastro.licencapremio.configuracaolote;

import es.base.TpActionType;
import es.solbetra.types.TpTipoAcaoConfiguracaoLicencaPremioEmLoteType;

public class ConfiguracaoLicencaPremioEmLoteCargoModelView {
	private TpActionType tpAction;
	private Integer idSrhCargo;
	private Integer quantidadeDeDias;
	private Integer idConfiguracaoLicencaPremioEmLoteCargo;
	private TpTipoAcaoConfiguracaoLicencaPremioEmLoteType tipoAcao;

	public TpActionType getTpAction() {
		return tpAction;
	}

	public Integer getIdSrhCargo() {
		return idSrhCargo;
	}

	public Integer getQuantidadeDeDias() {
		return quantidadeDeDias;
	}

	public Integer getIdConfiguracaoLicencaPremioEmLoteCargo() {
		return idConfiguracaoLicencaPremioEmLoteCargo;
	}

	public TpTipoAcaoConfiguracaoLicencaPremioEmLoteType getTipoAcao() {
		return tipoAcao;
	}
}
