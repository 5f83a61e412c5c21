package es.solbetra.model;

public class SrhAvaliacaoServidorNotaModel {
	private Object fatorAvaliacao;
	private Object valor;

	public Object getFatorAvaliacao() {
		return fatorAvaliacao;
	}

	public Object getValor() {
		return valor;
	}
}
