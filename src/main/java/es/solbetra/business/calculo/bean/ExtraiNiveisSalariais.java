/*
 * Groups the salary-level records into lists keyed by getIdPessoaPublica of their pessoaPublica.
 * extrair builds a fresh HashMap from the stored list on every call.
 */
package es.solbetra.business.calculo.bean;

import es.solbetra.model.pessoa.publica.servidor.SrhServidorNivelSalarialModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Agrupa os níveis salariais dos servidores por id da matrícula.
 */
public class ExtraiNiveisSalariais {

	private List<SrhServidorNivelSalarialModel> lista;

	public ExtraiNiveisSalariais(List<SrhServidorNivelSalarialModel> lista) {
		// Holds the caller's list by reference; null is replaced by an empty list.
		this.lista = lista == null ? new ArrayList<SrhServidorNivelSalarialModel>() : lista;
	}

	public Map<Integer, List<SrhServidorNivelSalarialModel>> extrair() {
		Map<Integer, List<SrhServidorNivelSalarialModel>> mapa = new HashMap<Integer, List<SrhServidorNivelSalarialModel>>();
		for (SrhServidorNivelSalarialModel e : lista) {
			// Levels for the same id are appended in input order, with no sorting by date or
			// deduplication.
			mapa.computeIfAbsent(e.getPessoaPublica().getIdPessoaPublica(), k -> new ArrayList<SrhServidorNivelSalarialModel>()).add(e);
		}
		return mapa;
	}
}
