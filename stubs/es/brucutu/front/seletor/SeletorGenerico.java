package es.brucutu.front.seletor;

import java.util.List;

/**
 * Stand-in for outside code (es.brucutu.front.seletor).
 */
public class SeletorGenerico {
	private List<ItemSeletor> selecionados;
	private List<ItemSeletor> naoSelecionados;

	public List<ItemSeletor> getSelecionados() {
		return selecionados;
	}

	public List<ItemSeletor> getNaoSelecionados() {
		return naoSelecionados;
	}

	public void adicionarItemNaoSelecionado(String texto1, String texto2) {
		throw new UnsupportedOperationException("GAP");
	}

	public void adicionarItemNaoSelecionadoNaoHabilitado(String texto1, String texto2) {
		throw new UnsupportedOperationException("GAP");
	}

	public boolean existemItensSelecionados() {
		throw new UnsupportedOperationException("GAP");
	}
}
