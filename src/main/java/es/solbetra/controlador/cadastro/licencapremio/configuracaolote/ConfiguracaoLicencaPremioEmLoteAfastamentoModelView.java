package es.solbetra.controlador.cadastro.licencapremio.configuracaolote;

public class ConfiguracaoLicencaPremioEmLoteAfastamentoModelView {
	private Object tpAction;
	private Integer idTipoAfastamento;
	private Object tipoAcao;
	private Integer quantidadeDiasFixo;
	private Object quantidadeDeDias;
	private Object idConfiguracaoLicencaPremioEmLoteAfastamento;

	public Object getTpAction() {
		return tpAction;
	}

	public Integer getIdTipoAfastamento() {
		return idTipoAfastamento;
	}

	public Object getTipoAcao() {
		return tipoAcao;
	}

	public Integer getQuantidadeDiasFixo() {
		return quantidadeDiasFixo;
	}

	public Object getQuantidadeDeDias() {
		return quantidadeDeDias;
	}

	public Object getIdConfiguracaoLicencaPremioEmLoteAfastamento() {
		return idConfiguracaoLicencaPremioEmLoteAfastamento;
	}
}
