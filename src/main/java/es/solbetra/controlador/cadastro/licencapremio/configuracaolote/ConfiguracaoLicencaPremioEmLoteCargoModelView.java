/*
 * Screen row for one position rule of a batch licença-prêmio configuration: position id, action
 * and day limit, plus an action marker.
 */
package es.solbetra.controlador.cadastro.licencapremio.configuracaolote;

import es.solbetra.model.SrhConfiguracaoLicencaPremioEmLoteCargoModel;
import es.base.TpActionType;
import es.solbetra.types.TpTipoAcaoConfiguracaoLicencaPremioEmLoteType;

public class ConfiguracaoLicencaPremioEmLoteCargoModelView {
	private TpActionType tpAction;
	private Integer idSrhCargo;
	private Integer quantidadeDeDias;
	private Integer idConfiguracaoLicencaPremioEmLoteCargo;
	/**
	 * May be null, in which case ProcessarLicencaPremioEmlote uses the configuration's
	 * tipoConfigCargoAfastamento for the matching model rule.
	 */
	private TpTipoAcaoConfiguracaoLicencaPremioEmLoteType tipoAcao;

	public ConfiguracaoLicencaPremioEmLoteCargoModelView() {
	}

	/**
	 * Sets tpAction to IGNORE and leaves idSrhCargo null when the model has no position. Unlike
	 * the absence row, a position row has no fixed-days value.
	 */
	public ConfiguracaoLicencaPremioEmLoteCargoModelView(SrhConfiguracaoLicencaPremioEmLoteCargoModel model) {
		this.idConfiguracaoLicencaPremioEmLoteCargo = model.getIdConfiguracaoLicencaPremioEmLoteCargo();
		this.tpAction = TpActionType.IGNORE;
		if (model.getCargo() != null) {
			this.idSrhCargo = model.getCargo().getIdSrhCargo();
		}
		this.tipoAcao = model.getTipoAcao();
		this.quantidadeDeDias = model.getQuantidadeDeDias();
	}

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
