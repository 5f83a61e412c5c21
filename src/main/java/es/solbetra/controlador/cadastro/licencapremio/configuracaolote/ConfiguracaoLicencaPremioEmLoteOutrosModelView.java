package es.solbetra.controlador.cadastro.licencapremio.configuracaolote;

import es.base.TpActionType;
import es.solbetra.model.SrhConfiguracaoAvancoSalarialTipoOutrosModel;
import es.solbetra.types.TpTipoAcaoConfiguracaoLicencaPremioEmLoteType;

public class ConfiguracaoLicencaPremioEmLoteOutrosModelView {
	private TpActionType tpAction;
	private SrhConfiguracaoAvancoSalarialTipoOutrosModel tipoOutro;
	private TpTipoAcaoConfiguracaoLicencaPremioEmLoteType tipoAcao;
	private Integer quantidadeDeDias;
	private boolean acaoProrroga;
	private boolean acaoPerde;
	private Object idConfiguracaoLicencaPremioEmLoteOutros;

	public TpActionType getTpAction() {
		return tpAction;
	}

	public SrhConfiguracaoAvancoSalarialTipoOutrosModel getTipoOutro() {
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

	public Object getIdConfiguracaoLicencaPremioEmLoteOutros() {
		return idConfiguracaoLicencaPremioEmLoteOutros;
	}
}
