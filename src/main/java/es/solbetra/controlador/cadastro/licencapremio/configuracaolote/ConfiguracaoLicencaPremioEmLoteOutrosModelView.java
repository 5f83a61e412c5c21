package es.solbetra.controlador.cadastro.licencapremio.configuracaolote;

import es.solbetra.model.SrhConfiguracaoAvancoSalarialTipoOutrosModel;

public class ConfiguracaoLicencaPremioEmLoteOutrosModelView {
	private Object tpAction;
	private SrhConfiguracaoAvancoSalarialTipoOutrosModel tipoOutro;
	private Object tipoAcao;
	private Integer quantidadeDeDias;
	private boolean acaoProrroga;
	private boolean acaoPerde;
	private Object idConfiguracaoLicencaPremioEmLoteOutros;

	public Object getTpAction() {
		return tpAction;
	}

	public SrhConfiguracaoAvancoSalarialTipoOutrosModel getTipoOutro() {
		return tipoOutro;
	}

	public Object getTipoAcao() {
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
