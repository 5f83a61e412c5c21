/*
 * Groups the ValorLancadoVO entries by the getIdPessoaPublica read directly from each value
 * object. Each call builds a new map.
 */
package es.solbetra.business.calculo.bean;

import es.solbetra.business.calculo.vo.ValorLancadoVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Agrupa os valores lançados por id da matrícula.
 */
public class ExtraiValoresLancados {

	private List<ValorLancadoVO> lista;

	public ExtraiValoresLancados(List<ValorLancadoVO> lista) {
		// Keeps the caller's list, not a copy; null becomes empty and yields an empty map.
		this.lista = lista == null ? new ArrayList<ValorLancadoVO>() : lista;
	}

	public Map<Integer, List<ValorLancadoVO>> extraiValoresLancados() {
		Map<Integer, List<ValorLancadoVO>> mapa = new HashMap<Integer, List<ValorLancadoVO>>();
		for (ValorLancadoVO valor : lista) {
			// A null id becomes a key of its own, because HashMap accepts null keys; values stay
			// in input order.
			mapa.computeIfAbsent(valor.getIdPessoaPublica(), k -> new ArrayList<ValorLancadoVO>()).add(valor);
		}
		return mapa;
	}
}
