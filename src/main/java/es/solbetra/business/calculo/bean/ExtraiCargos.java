/*
 * Turns the list of pessoaPublica–cargo links into per-key lists keyed by getIdPessoaPublica.
 * extrair builds a new map from the stored list on every call.
 */
package es.solbetra.business.calculo.bean;

import es.solbetra.model.pessoa.publica.SrhPessoaPublicaCargoModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Agrupa os cargos das matrículas por id da matrícula.
 */
public class ExtraiCargos {

	private List<SrhPessoaPublicaCargoModel> lista;

	public ExtraiCargos(List<SrhPessoaPublicaCargoModel> lista) {
		// Keeps the caller's list, not a copy; null becomes an empty list.
		this.lista = lista == null ? new ArrayList<SrhPessoaPublicaCargoModel>() : lista;
	}

	public Map<Integer, List<SrhPessoaPublicaCargoModel>> extrair() {
		Map<Integer, List<SrhPessoaPublicaCargoModel>> mapa = new HashMap<Integer, List<SrhPessoaPublicaCargoModel>>();
		for (SrhPessoaPublicaCargoModel e : lista) {
			// Records with the same id share one list in input order, and no sorting or
			// deduplication is done.
			mapa.computeIfAbsent(e.getPessoaPublica().getIdPessoaPublica(), k -> new ArrayList<SrhPessoaPublicaCargoModel>()).add(e);
		}
		return mapa;
	}
}
