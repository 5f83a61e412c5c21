package es.brucutu.front.seletor;

/**
 * Stand-in for outside code (es.brucutu.front.seletor).
 */
public class ItemSeletor {
	private Object id;
	private Object descricao;

	public Object getId() {
		return id;
	}

	public Object getDescricao() {
		return descricao;
	}
}
