/*
 * Splits the falta records into lists keyed by getIdPessoaPublica of their pessoaPublica. A new
 * HashMap is built on each call.
 */
package es.solbetra.business.calculo.bean;

import es.solbetra.model.movimento.SrhFaltaModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Agrupa as faltas por id da matrícula.
 */
public class ExtraiFaltas {

	private List<SrhFaltaModel> lista;

	public ExtraiFaltas(List<SrhFaltaModel> lista) {
		// Null input becomes an empty list, so extrair returns an empty map.
		this.lista = lista == null ? new ArrayList<SrhFaltaModel>() : lista;
	}

	public Map<Integer, List<SrhFaltaModel>> extrair() {
		Map<Integer, List<SrhFaltaModel>> mapa = new HashMap<Integer, List<SrhFaltaModel>>();
		for (SrhFaltaModel e : lista) {
			// No date filtering happens here; every falta in the list is grouped, in input order.
			mapa.computeIfAbsent(e.getPessoaPublica().getIdPessoaPublica(), k -> new ArrayList<SrhFaltaModel>()).add(e);
		}
		return mapa;
	}
}
