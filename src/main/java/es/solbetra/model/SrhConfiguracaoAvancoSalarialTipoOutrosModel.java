package es.solbetra.model;

public class SrhConfiguracaoAvancoSalarialTipoOutrosModel {
	private Object tipoOutro;
	private Object tipoAcao;
	private int quantidadeDeDias;
	private String description;

	public Object getTipoOutro() {
		return tipoOutro;
	}

	public Object getTipoAcao() {
		return tipoAcao;
	}

	public int getQuantidadeDeDias() {
		return quantidadeDeDias;
	}

	public String getDescription() {
		return description;
	}

	public String name() {
		throw new UnsupportedOperationException("GAP");
	}
}
