/*
 * Groups outras-contribuições records under getIdPessoaPublica of their pessoaPublica. Each call
 * to extrair returns a newly built map.
 */
package es.solbetra.business.calculo.bean;

import es.solbetra.model.lancamento.SrhOutrasContribuicoesModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Agrupa as outras contribuições (outros vínculos) por id da matrícula.
 */
public class ExtraiOutrasContribuicoes {

	private List<SrhOutrasContribuicoesModel> lista;

	public ExtraiOutrasContribuicoes(List<SrhOutrasContribuicoesModel> lista) {
		// The caller's list is stored as is, not copied; a null argument becomes an empty list, so
		// the result is an empty map.
		this.lista = lista == null ? new ArrayList<SrhOutrasContribuicoesModel>() : lista;
	}

	public Map<Integer, List<SrhOutrasContribuicoesModel>> extrair() {
		Map<Integer, List<SrhOutrasContribuicoesModel>> mapa = new HashMap<Integer, List<SrhOutrasContribuicoesModel>>();
		for (SrhOutrasContribuicoesModel e : lista) {
			// Each record is appended to its id's list in input order, and duplicates are kept.
			mapa.computeIfAbsent(e.getPessoaPublica().getIdPessoaPublica(), k -> new ArrayList<SrhOutrasContribuicoesModel>()).add(e);
		}
		return mapa;
	}
}
