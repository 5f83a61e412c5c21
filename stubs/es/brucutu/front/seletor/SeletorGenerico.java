package es.brucutu.front.seletor;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for outside code (es.brucutu.front.seletor): a two-list selector; the screen offers
 * the not-selected items and the user's choice comes back in the selected list.
 */
public class SeletorGenerico {
	private List<ItemSeletor> selecionados = new ArrayList<>();
	private List<ItemSeletor> naoSelecionados = new ArrayList<>();

	public List<ItemSeletor> getSelecionados() {
		return selecionados;
	}

	public List<ItemSeletor> getNaoSelecionados() {
		return naoSelecionados;
	}

	public void adicionarItemNaoSelecionado(String id, String descricao) {
		naoSelecionados.add(new ItemSeletor(id, descricao, true));
	}

	/** An offered item that the user cannot choose. */
	public void adicionarItemNaoSelecionadoNaoHabilitado(String id, String descricao) {
		naoSelecionados.add(new ItemSeletor(id, descricao, false));
	}

	public boolean existemItensSelecionados() {
		return selecionados != null && !selecionados.isEmpty();
	}
}
