package es.solbetra.model;

public class SrhConfiguracaoAvancoSalarialTipoAfastamentoQuantidadeDiasModel {
	private Object tipoAcao;
	private SrhTipoAfastamentoModel tipoAfastamento;
	private int quantidadeDeDias;

	public Object getTipoAcao() {
		return tipoAcao;
	}

	public SrhTipoAfastamentoModel getTipoAfastamento() {
		return tipoAfastamento;
	}

	public int getQuantidadeDeDias() {
		return quantidadeDeDias;
	}
}
