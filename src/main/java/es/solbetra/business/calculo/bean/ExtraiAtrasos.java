/*
 * Splits the atraso records into lists keyed by getIdPessoaPublica, building a new HashMap on each
 * call to extrair.
 */
package es.solbetra.business.calculo.bean;

import es.solbetra.model.movimento.SrhAtrasoModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Agrupa os atrasos por id da matrícula.
 */
public class ExtraiAtrasos {

	private List<SrhAtrasoModel> lista;

	public ExtraiAtrasos(List<SrhAtrasoModel> lista) {
		// Keeps the caller's list by reference; null becomes an empty list.
		this.lista = lista == null ? new ArrayList<SrhAtrasoModel>() : lista;
	}

	public Map<Integer, List<SrhAtrasoModel>> extrair() {
		Map<Integer, List<SrhAtrasoModel>> mapa = new HashMap<Integer, List<SrhAtrasoModel>>();
		for (SrhAtrasoModel e : lista) {
			// The first record for an id creates its list, and the rest append in input order.
			mapa.computeIfAbsent(e.getPessoaPublica().getIdPessoaPublica(), k -> new ArrayList<SrhAtrasoModel>()).add(e);
		}
		return mapa;
	}
}
