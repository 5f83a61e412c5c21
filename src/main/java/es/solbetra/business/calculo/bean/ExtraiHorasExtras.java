/*
 * Groups hora-extra records into lists keyed by getIdPessoaPublica. extrair builds a new map from
 * the stored list each time it is called.
 */
package es.solbetra.business.calculo.bean;

import es.solbetra.model.movimento.SrhHoraExtraModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Agrupa as horas extras por id da matrícula.
 */
public class ExtraiHorasExtras {

	private List<SrhHoraExtraModel> lista;

	public ExtraiHorasExtras(List<SrhHoraExtraModel> lista) {
		// The caller's list is kept, not copied; null becomes empty and so gives an empty map.
		this.lista = lista == null ? new ArrayList<SrhHoraExtraModel>() : lista;
	}

	public Map<Integer, List<SrhHoraExtraModel>> extrair() {
		Map<Integer, List<SrhHoraExtraModel>> mapa = new HashMap<Integer, List<SrhHoraExtraModel>>();
		for (SrhHoraExtraModel e : lista) {
			// All records are grouped here, and no filtering by competência or type takes place.
			mapa.computeIfAbsent(e.getPessoaPublica().getIdPessoaPublica(), k -> new ArrayList<SrhHoraExtraModel>()).add(e);
		}
		return mapa;
	}
}
