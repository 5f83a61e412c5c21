package es.solbetra.model;

public class SrhControleProvaVidaModel {
	private int sequencial;
	private Object numCadastroEmpresa;

	public int getSequencial() {
		return sequencial;
	}

	public Object getNumCadastroEmpresa() {
		return numCadastroEmpresa;
	}
}
