/*
 * Groups diária records into lists keyed by getIdPessoaPublica, with a fresh map on every call to
 * extrair.
 */
package es.solbetra.business.calculo.bean;

import es.solbetra.model.movimento.SrhDiariaModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Agrupa as diárias por id da matrícula.
 */
public class ExtraiDiarias {

	private List<SrhDiariaModel> lista;

	public ExtraiDiarias(List<SrhDiariaModel> lista) {
		// The caller's list is kept by reference; null becomes empty and yields an empty map.
		this.lista = lista == null ? new ArrayList<SrhDiariaModel>() : lista;
	}

	public Map<Integer, List<SrhDiariaModel>> extrair() {
		Map<Integer, List<SrhDiariaModel>> mapa = new HashMap<Integer, List<SrhDiariaModel>>();
		for (SrhDiariaModel e : lista) {
			// The first diária for an id creates its list; the rest follow in input order.
			mapa.computeIfAbsent(e.getPessoaPublica().getIdPessoaPublica(), k -> new ArrayList<SrhDiariaModel>()).add(e);
		}
		return mapa;
	}
}
