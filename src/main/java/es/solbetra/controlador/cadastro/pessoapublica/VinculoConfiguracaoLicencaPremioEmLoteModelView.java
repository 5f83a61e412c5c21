package es.solbetra.controlador.cadastro.pessoapublica;

import es.solbetra.model.SrhConfiguracaoLicencaPremioEmLoteModel;

public class VinculoConfiguracaoLicencaPremioEmLoteModelView {
	private Integer idConfiguracaoLicencaPremioEmLote;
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

	public VinculoConfiguracaoLicencaPremioEmLoteModelView(SrhConfiguracaoLicencaPremioEmLoteModel srhConfiguracaoLicencaPremioEmLoteModel, boolean indicador1, boolean indicador2) {
		throw new UnsupportedOperationException("GAP");
	}

	public void setAjusteLeiCongelamento(boolean ajusteLeiCongelamento) {
		this.ajusteLeiCongelamento = ajusteLeiCongelamento;
	}
}
