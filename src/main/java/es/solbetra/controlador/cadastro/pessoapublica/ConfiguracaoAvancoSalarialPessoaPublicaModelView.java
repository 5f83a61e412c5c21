/*
 * Carries one salary-advance configuration for the public-person screen: its id and description,
 * plus two flags the caller decides, whether it is selected and whether the freeze-law adjustment
 * applies.
 */
package es.solbetra.controlador.cadastro.pessoapublica;

import es.solbetra.model.SrhConfiguracaoAvancoSalarialModel;

public class ConfiguracaoAvancoSalarialPessoaPublicaModelView {
	private Integer idConfiguracaoAvancoSalarial;
	private String descricao;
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

	/**
	 * Reads ajusteLeiCongelamento; the getter uses the get prefix while selecionado uses is.
	 */
	public boolean getAjusteLeiCongelamento() {
		return ajusteLeiCongelamento;
	}

	public boolean isSelecionado() {
		return selecionado;
	}

	/**
	 * Only id and description come from the model, which must not be null. Both flags come from
	 * the caller, not from the model.
	 */
	public ConfiguracaoAvancoSalarialPessoaPublicaModelView(SrhConfiguracaoAvancoSalarialModel model, boolean selecionado, boolean ajusteLeiCongelamento) {
		this.idConfiguracaoAvancoSalarial = model.getIdConfiguracaoAvancoSalarial();
		this.descricao = model.getDescricao();
		this.selecionado = selecionado;
		this.ajusteLeiCongelamento = ajusteLeiCongelamento;
	}

	/**
	 * Leaves id and description null and both flags false until the setters run.
	 */
	public ConfiguracaoAvancoSalarialPessoaPublicaModelView() {
	}

	public String getDescricao() {
		return descricao;
	}
}
