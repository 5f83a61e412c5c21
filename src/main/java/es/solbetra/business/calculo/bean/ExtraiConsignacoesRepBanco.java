/*
 * Splits the consignação-de-representante-bancário records into lists keyed by getIdPessoaPublica
 * of each record's pessoaPublica. A new map is produced on each call to extrair.
 */
package es.solbetra.business.calculo.bean;

import es.solbetra.model.consignacao.SrhConsignacaoRepBancarioModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Agrupa as consignações de representante bancário por id da matrícula.
 */
public class ExtraiConsignacoesRepBanco {

	private List<SrhConsignacaoRepBancarioModel> lista;

	public ExtraiConsignacoesRepBanco(List<SrhConsignacaoRepBancarioModel> lista) {
		// Null input becomes an empty list; otherwise the caller's own list is kept, not a copy.
		this.lista = lista == null ? new ArrayList<SrhConsignacaoRepBancarioModel>() : lista;
	}

	public Map<Integer, List<SrhConsignacaoRepBancarioModel>> extrair() {
		Map<Integer, List<SrhConsignacaoRepBancarioModel>> mapa = new HashMap<Integer, List<SrhConsignacaoRepBancarioModel>>();
		for (SrhConsignacaoRepBancarioModel e : lista) {
			// Every record goes into the list for its id in input order, and duplicates remain.
			mapa.computeIfAbsent(e.getPessoaPublica().getIdPessoaPublica(), k -> new ArrayList<SrhConsignacaoRepBancarioModel>()).add(e);
		}
		return mapa;
	}
}
