/*
 * Carries one batch configuration choice to the screen: an id and description read from
 * SrhConfiguracaoLicencaPremioEmLoteModel plus two flags. Id and description have only getters, so
 * after construction only selecionado and ajusteLeiCongelamento can change.
 */
package es.solbetra.controlador.cadastro.pessoapublica;

import es.solbetra.model.SrhConfiguracaoLicencaPremioEmLoteModel;

public class VinculoConfiguracaoLicencaPremioEmLoteModelView {
	private Integer idConfiguracaoLicencaPremioEmLote;
	private String descricao;
	private boolean selecionado;
	private boolean ajusteLeiCongelamento;

	public Integer getIdConfiguracaoLicencaPremioEmLote() {
		return idConfiguracaoLicencaPremioEmLote;
	}

	public boolean isSelecionado() {
		return selecionado;
	}

	public void setSelecionado(boolean selecionado) {
		this.selecionado = selecionado;
	}

	public boolean isAjusteLeiCongelamento() {
		return ajusteLeiCongelamento;
	}

	/**
	 * Reads id and description from model at once, so model must be non-null; the two flags come
	 * from the caller, not from the model.
	 */
	public VinculoConfiguracaoLicencaPremioEmLoteModelView(SrhConfiguracaoLicencaPremioEmLoteModel model, boolean selecionado, boolean ajusteLeiCongelamento) {
		this.idConfiguracaoLicencaPremioEmLote = model.getIdConfiguracaoLicencaPremioEmLote();
		this.descricao = model.getDescricao();
		this.selecionado = selecionado;
		this.ajusteLeiCongelamento = ajusteLeiCongelamento;
	}

	public void setAjusteLeiCongelamento(boolean ajusteLeiCongelamento) {
		this.ajusteLeiCongelamento = ajusteLeiCongelamento;
	}

	public VinculoConfiguracaoLicencaPremioEmLoteModelView() {
	}

	public String getDescricao() {
		return descricao;
	}
}
