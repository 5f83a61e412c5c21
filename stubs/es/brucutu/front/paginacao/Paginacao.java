package es.brucutu.front.paginacao;

import java.util.List;

/**
 * Stand-in for outside code (es.brucutu.front.paginacao).
 */
public class Paginacao {
	private List registros;
	private Integer quantidadeTotal;

	public List getRegistros() {
		return registros;
	}

	public Integer getQuantidadeTotal() {
		return quantidadeTotal;
	}

	public Paginacao(List list, Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}
}
