package es.solbetra.controlador.cadastro.pessoapublica;

import es.solbetra.model.SrhConfiguracaoAvancoSalarialModel;

public class ConfiguracaoAvancoSalarialPessoaPublicaModelView {
	private Integer idConfiguracaoAvancoSalarial;
	private boolean ajusteLeiCongelamento;
	private boolean selecionado;

	public void setSelecionado(boolean selecionado) {
		this.selecionado = selecionado;
	}

	public void setAjusteLeiCongelamento(boolean ajusteLeiCongelamento) {
		this.ajusteLeiCongelamento = ajusteLeiCongelamento;
	}

	public Integer getIdConfiguracaoAvancoSalarial() {
		return idConfiguracaoAvancoSalarial;
	}

	public boolean getAjusteLeiCongelamento() {
		return ajusteLeiCongelamento;
	}

	public boolean isSelecionado() {
		return selecionado;
	}

	public ConfiguracaoAvancoSalarialPessoaPublicaModelView(SrhConfiguracaoAvancoSalarialModel srhConfiguracaoAvancoSalarialModel, boolean indicador1, boolean indicador2) {
		throw new UnsupportedOperationException("GAP");
	}
}
