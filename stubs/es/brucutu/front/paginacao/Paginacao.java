package es.brucutu.front.paginacao;

import java.util.List;

/**
 * Stand-in for outside code (es.brucutu.front.paginacao): one page of a listing and the total
 * number of rows the listing has.
 */
public class Paginacao<T> {
	private List<T> registros;
	private Integer quantidadeTotal;

	public Paginacao(List<T> registros, Number quantidadeTotal) {
		this.registros = registros;
		this.quantidadeTotal = quantidadeTotal == null ? null : quantidadeTotal.intValue();
	}

	public List<T> getRegistros() {
		return registros;
	}

	public Integer getQuantidadeTotal() {
		return quantidadeTotal;
	}
}
