package es.solbetra.types;

public class TipoProcessoAfastamentoType {
	private Object valor;
	private Object descricao;
	private Object description;

	public Object getValor() {
		return valor;
	}

	public Object getDescricao() {
		return descricao;
	}

	public Object getDescription() {
		return description;
	}
}
