/*
 * Groups plantão records into lists keyed by getIdPessoaPublica, rebuilding the HashMap on each
 * call to extrair.
 */
package es.solbetra.business.calculo.bean;

import es.solbetra.model.movimento.SrhPlantaoModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Agrupa os plantões por id da matrícula.
 */
public class ExtraiPlantoes {

	private List<SrhPlantaoModel> lista;

	public ExtraiPlantoes(List<SrhPlantaoModel> lista) {
		// The caller's list is held by reference; null means an empty list.
		this.lista = lista == null ? new ArrayList<SrhPlantaoModel>() : lista;
	}

	public Map<Integer, List<SrhPlantaoModel>> extrair() {
		Map<Integer, List<SrhPlantaoModel>> mapa = new HashMap<Integer, List<SrhPlantaoModel>>();
		for (SrhPlantaoModel e : lista) {
			// Records sharing an id keep their input order, and no filtering happens here.
			mapa.computeIfAbsent(e.getPessoaPublica().getIdPessoaPublica(), k -> new ArrayList<SrhPlantaoModel>()).add(e);
		}
		return mapa;
	}
}
