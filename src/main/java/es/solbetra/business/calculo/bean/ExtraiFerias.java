/*
 * Groups férias records by getIdPessoaPublica into a new HashMap on each call to extrairFerias,
 * keeping input order inside each list.
 */
package es.solbetra.business.calculo.bean;

import es.solbetra.model.lancamento.ferias.SrhFeriasModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Agrupa as férias por id da matrícula.
 */
public class ExtraiFerias {

	private List<SrhFeriasModel> lista;

	public ExtraiFerias(List<SrhFeriasModel> lista) {
		// Stores the caller's list itself; a null argument is replaced by an empty list.
		this.lista = lista == null ? new ArrayList<SrhFeriasModel>() : lista;
	}

	public Map<Integer, List<SrhFeriasModel>> extrairFerias() {
		Map<Integer, List<SrhFeriasModel>> mapa = new HashMap<Integer, List<SrhFeriasModel>>();
		for (SrhFeriasModel e : lista) {
			// Every férias record is grouped with no filtering, so the caller decides which ones
			// it passes in.
			mapa.computeIfAbsent(e.getPessoaPublica().getIdPessoaPublica(), k -> new ArrayList<SrhFeriasModel>()).add(e);
		}
		return mapa;
	}
}
