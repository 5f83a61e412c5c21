package es.solbetra.controlador.cadastro.licencapremio.configuracaolote;

import es.base.TpActionType;
import es.solbetra.types.TpTipoAcaoConfiguracaoLicencaPremioEmLoteType;
import es.solbetra.types.TpTipoOutroConfiguracaoAvancoSalarialType;

public class ConfiguracaoLicencaPremioEmLoteOutrosModelView {
	private TpActionType tpAction;
	private TpTipoOutroConfiguracaoAvancoSalarialType tipoOutro;
	private TpTipoAcaoConfiguracaoLicencaPremioEmLoteType tipoAcao;
	private Integer quantidadeDeDias;
	private boolean acaoProrroga;
	private boolean acaoPerde;
	private Integer idConfiguracaoLicencaPremioEmLoteOutros;

	public TpActionType getTpAction() {
		return tpAction;
	}

	public TpTipoOutroConfiguracaoAvancoSalarialType getTipoOutro() {
		return tipoOutro;
	}

	public TpTipoAcaoConfiguracaoLicencaPremioEmLoteType getTipoAcao() {
		return tipoAcao;
	}

	public Integer getQuantidadeDeDias() {
		return quantidadeDeDias;
	}

	public boolean isAcaoProrroga() {
		return acaoProrroga;
	}

	public boolean isAcaoPerde() {
		return acaoPerde;
	}

	public Integer getIdConfiguracaoLicencaPremioEmLoteOutros() {
		return idConfiguracaoLicencaPremioEmLoteOutros;
	}
}
