/*
 * Turns the list of averbação records into per-key lists keyed by getIdPessoaPublica of each
 * record's pessoaPublica. Every call to extrair rebuilds the map from the stored list.
 */
package es.solbetra.business.calculo.bean;

import es.solbetra.model.lancamento.averbacaotemposervico.SrhAverbacaoTempoServicoModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Agrupa as averbações de tempo de serviço por id da matrícula.
 */
public class ExtraiAverbacao {

	private List<SrhAverbacaoTempoServicoModel> lista;

	public ExtraiAverbacao(List<SrhAverbacaoTempoServicoModel> lista) {
		// The stored list is the caller's own, so changes made to it before extrair show in the
		// result; null means empty.
		this.lista = lista == null ? new ArrayList<SrhAverbacaoTempoServicoModel>() : lista;
	}

	public Map<Integer, List<SrhAverbacaoTempoServicoModel>> extrair() {
		Map<Integer, List<SrhAverbacaoTempoServicoModel>> mapa = new HashMap<Integer, List<SrhAverbacaoTempoServicoModel>>();
		for (SrhAverbacaoTempoServicoModel e : lista) {
			// Duplicates are not removed, and input order is kept in each list.
			mapa.computeIfAbsent(e.getPessoaPublica().getIdPessoaPublica(), k -> new ArrayList<SrhAverbacaoTempoServicoModel>()).add(e);
		}
		return mapa;
	}
}
