package es.solbetra.controlador.cadastro.licencapremio.configuracaolote;

public class ConfiguracaoLicencaPremioEmLoteCargoModelView {
	private Object tpAction;
	private Integer idSrhCargo;
	private Object quantidadeDeDias;
	private Object idConfiguracaoLicencaPremioEmLoteCargo;
	private Object tipoAcao;

	public Object getTpAction() {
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

	public Object getTipoAcao() {
		return tipoAcao;
	}
}
