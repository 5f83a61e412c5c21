package es.solbetra.model;

public class SrhConfiguracaoAvancoSalarialTipoAfastamentoModel {
	private SrhTipoAfastamentoModel tipoAfastamento;

	public SrhTipoAfastamentoModel getTipoAfastamento() {
		return tipoAfastamento;
	}
}
