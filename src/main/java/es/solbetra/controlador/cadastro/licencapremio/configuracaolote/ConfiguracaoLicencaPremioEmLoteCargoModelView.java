package es.solbetra.controlador.cadastro.licencapremio.configuracaolote;

import es.base.TpActionType;
import es.solbetra.types.TpTipoAcaoConfiguracaoLicencaPremioEmLoteType;

public class ConfiguracaoLicencaPremioEmLoteCargoModelView {
	private TpActionType tpAction;
	private Integer idSrhCargo;
	private Object quantidadeDeDias;
	private Object idConfiguracaoLicencaPremioEmLoteCargo;
	private TpTipoAcaoConfiguracaoLicencaPremioEmLoteType tipoAcao;

	public TpActionType getTpAction() {
		return tpAction;
	}

	public Integer getIdSrhCargo() {
		return idSrhCargo;
	}

	public Object getQuantidadeDeDias() {
		return quantidadeDeDias;
	}

	public Object getIdConfiguracaoLicencaPremioEmLoteCargo() {
		return idConfiguracaoLicencaPremioEmLoteCargo;
	}

	public TpTipoAcaoConfiguracaoLicencaPremioEmLoteType getTipoAcao() {
		return tipoAcao;
	}
}
