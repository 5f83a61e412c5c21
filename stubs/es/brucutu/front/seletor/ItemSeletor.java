package es.brucutu.front.seletor;

/**
 * Stand-in for outside code (es.brucutu.front.seletor): one item of a two-list selector, its
 * identifier, its text and whether the user may move it.
 */
public class ItemSeletor {
	private String id;
	private String descricao;
	private boolean habilitado = true;

	public ItemSeletor() {
	}

	public ItemSeletor(String id, String descricao, boolean habilitado) {
		this.id = id;
		this.descricao = descricao;
		this.habilitado = habilitado;
	}

	public String getId() {
		return id;
	}

	public String getDescricao() {
		return descricao;
	}

	public boolean isHabilitado() {
		return habilitado;
	}
}
