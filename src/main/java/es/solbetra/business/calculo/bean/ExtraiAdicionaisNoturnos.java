/*
 * Groups the entries by getPessoaPublica().getIdPessoaPublica(), keeping input order within each
 * group. A null input list gives an empty map.
 */
package es.solbetra.business.calculo.bean;

import es.solbetra.model.movimento.SrhAdicionalNoturnoModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Agrupa os adicionais noturnos por id da matrícula.
 */
public class ExtraiAdicionaisNoturnos {

	private List<SrhAdicionalNoturnoModel> lista;

	public ExtraiAdicionaisNoturnos(List<SrhAdicionalNoturnoModel> lista) {
		this.lista = lista == null ? new ArrayList<SrhAdicionalNoturnoModel>() : lista;
	}

	public Map<Integer, List<SrhAdicionalNoturnoModel>> extrair() {
		Map<Integer, List<SrhAdicionalNoturnoModel>> mapa = new HashMap<Integer, List<SrhAdicionalNoturnoModel>>();
		for (SrhAdicionalNoturnoModel e : lista) {
			// The first entry of an id creates its list. Later entries with the same id are
			// appended to it.
			mapa.computeIfAbsent(e.getPessoaPublica().getIdPessoaPublica(), k -> new ArrayList<SrhAdicionalNoturnoModel>()).add(e);
		}
		return mapa;
	}
}
