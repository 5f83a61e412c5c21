/*
 * Groups cálculo records into lists keyed by getIdPessoaPublica, with a fresh HashMap built on
 * each call to extrair.
 */
package es.solbetra.business.calculo.bean;

import es.solbetra.model.calculo.SrhCalculoModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Agrupa os cálculos por id da matrícula.
 */
public class ExtraiCalculos {

	private List<SrhCalculoModel> lista;

	public ExtraiCalculos(List<SrhCalculoModel> lista) {
		// Null input is replaced by an empty list, which gives an empty map.
		this.lista = lista == null ? new ArrayList<SrhCalculoModel>() : lista;
	}

	public Map<Integer, List<SrhCalculoModel>> extrair() {
		Map<Integer, List<SrhCalculoModel>> mapa = new HashMap<Integer, List<SrhCalculoModel>>();
		for (SrhCalculoModel e : lista) {
			// The first record for an id creates its list; later ones are appended in input order.
			mapa.computeIfAbsent(e.getPessoaPublica().getIdPessoaPublica(), k -> new ArrayList<SrhCalculoModel>()).add(e);
		}
		return mapa;
	}
}
