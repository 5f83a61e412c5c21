package es.brucutu.front.seletor;

/**
 * Stand-in for outside code (es.brucutu.front.seletor).
 */
public class ItemSeletor {
	private String id;
	private String descricao;

	public String getId() {
		return id;
	}

	public String getDescricao() {
		return descricao;
	}
}
