/*
 * Turns a flat list of afastamento records into per-key lists. The key is getIdPessoaPublica of
 * each record's pessoaPublica, and a new map is built on every call.
 */
package es.solbetra.business.calculo.bean;

import es.solbetra.model.lancamento.afastamento.SrhAfastamentoModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Agrupa os afastamentos por id da matrícula.
 */
public class ExtraiAfastamentos {

	private List<SrhAfastamentoModel> lista;

	public ExtraiAfastamentos(List<SrhAfastamentoModel> lista) {
		// Null input is treated as an empty list, which yields an empty map.
		this.lista = lista == null ? new ArrayList<SrhAfastamentoModel>() : lista;
	}

	public Map<Integer, List<SrhAfastamentoModel>> extrairAfastamentos() {
		Map<Integer, List<SrhAfastamentoModel>> mapa = new HashMap<Integer, List<SrhAfastamentoModel>>();
		for (SrhAfastamentoModel e : lista) {
			// computeIfAbsent creates a list for the first record of an id; later records for that
			// id are appended in input order.
			mapa.computeIfAbsent(e.getPessoaPublica().getIdPessoaPublica(), k -> new ArrayList<SrhAfastamentoModel>()).add(e);
		}
		return mapa;
	}
}
