/*
 * Builds a fresh HashMap on each call to extrair, keyed by getIdPessoaPublica of each record's
 * servidor. Records keep their input order inside each list.
 */
package es.solbetra.business.calculo.bean;

import es.solbetra.model.pessoa.publica.servidor.SrhServidorAtsModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Agrupa os adicionais por tempo de serviço por id da matrícula do servidor.
 */
public class ExtraiAdicionaisTempoServicoServidores {

	private List<SrhServidorAtsModel> lista;

	public ExtraiAdicionaisTempoServicoServidores(List<SrhServidorAtsModel> lista) {
		// The caller's list is kept, not copied. A null list becomes empty, so extrair returns an
		// empty map.
		this.lista = lista == null ? new ArrayList<SrhServidorAtsModel>() : lista;
	}

	public Map<Integer, List<SrhServidorAtsModel>> extrair() {
		Map<Integer, List<SrhServidorAtsModel>> mapa = new HashMap<Integer, List<SrhServidorAtsModel>>();
		for (SrhServidorAtsModel e : lista) {
			// The key is read through getServidor(), not from the record itself as in the sibling
			// extractors.
			mapa.computeIfAbsent(e.getServidor().getIdPessoaPublica(), k -> new ArrayList<SrhServidorAtsModel>()).add(e);
		}
		return mapa;
	}
}
