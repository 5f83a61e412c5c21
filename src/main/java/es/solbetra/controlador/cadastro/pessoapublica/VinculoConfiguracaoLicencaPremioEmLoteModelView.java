package es.solbetra.controlador.cadastro.pessoapublica;

import es.solbetra.model.SrhConfiguracaoLicencaPremioEmLoteModel;

public class VinculoConfiguracaoLicencaPremioEmLoteModelView {
	private Integer idConfiguracaoLicencaPremioEmLote;
	private boolean selecionado;
	private Object ajusteLeiCongelamento;

	public Integer getIdConfiguracaoLicencaPremioEmLote() {
		return idConfiguracaoLicencaPremioEmLote;
	}

	public boolean isSelecionado() {
		return selecionado;
	}

	public void setSelecionado(boolean selecionado) {
		this.selecionado = selecionado;
	}

	public Object isAjusteLeiCongelamento() {
		return ajusteLeiCongelamento;
	}

	public VinculoConfiguracaoLicencaPremioEmLoteModelView(SrhConfiguracaoLicencaPremioEmLoteModel srhConfiguracaoLicencaPremioEmLoteModel, boolean indicador1, boolean indicador2) {
		throw new UnsupportedOperationException("GAP");
	}

	public void setAjusteLeiCongelamento(Object ajusteLeiCongelamento) {
		this.ajusteLeiCongelamento = ajusteLeiCongelamento;
	}
}
