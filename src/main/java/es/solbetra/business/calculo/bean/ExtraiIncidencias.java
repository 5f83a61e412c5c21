/*
 * Builds a map from each agrupador's getNrAgrupador to the distinct getNrVerba values linked to
 * it. Links missing either side are skipped, and each call builds a new map.
 */
package es.solbetra.business.calculo.bean;

import es.solbetra.model.SrhAgrupadorVerbaModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Monta, dos vínculos verba-agrupador, os números das verbas de cada agrupador.
 */
public class ExtraiIncidencias {

	private List<SrhAgrupadorVerbaModel> lista;

	public ExtraiIncidencias(List<SrhAgrupadorVerbaModel> lista) {
		// Null input is treated as empty, which gives an empty map.
		this.lista = lista == null ? new ArrayList<SrhAgrupadorVerbaModel>() : lista;
	}

	public Map<Integer, List<Integer>> extrairIncidencias() {
		Map<Integer, List<Integer>> mapa = new HashMap<Integer, List<Integer>>();
		for (SrhAgrupadorVerbaModel agrupadorVerba : lista) {
			// A link without both an agrupador and a verba cannot supply a key or a value, so it
			// is skipped.
			if (agrupadorVerba.getAgrupador() == null || agrupadorVerba.getVerba() == null) {
				continue;
			}
			List<Integer> verbas = mapa.computeIfAbsent(agrupadorVerba.getAgrupador().getNrAgrupador(), k -> new ArrayList<Integer>());
			// Repeated links add a number only once, and first-seen order is kept. For example,
			// links (5,100), (5,100), (5,200) give 5 → [100, 200].
			if (!verbas.contains(agrupadorVerba.getVerba().getNrVerba())) {
				verbas.add(agrupadorVerba.getVerba().getNrVerba());
			}
		}
		return mapa;
	}
}
