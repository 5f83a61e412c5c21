/*
 * Groups consignação-de-banco records by getIdPessoaPublica of their pessoaPublica. extrair
 * returns a new HashMap built from the stored list on each call.
 */
package es.solbetra.business.calculo.bean;

import es.solbetra.model.consignacao.SrhConsignacaoBancoModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Agrupa as consignações de banco por id da matrícula.
 */
public class ExtraiConsignacoesBanco {

	private List<SrhConsignacaoBancoModel> lista;

	public ExtraiConsignacoesBanco(List<SrhConsignacaoBancoModel> lista) {
		// The caller's list is held by reference; a null argument yields an empty list and so an
		// empty map.
		this.lista = lista == null ? new ArrayList<SrhConsignacaoBancoModel>() : lista;
	}

	public Map<Integer, List<SrhConsignacaoBancoModel>> extrair() {
		Map<Integer, List<SrhConsignacaoBancoModel>> mapa = new HashMap<Integer, List<SrhConsignacaoBancoModel>>();
		for (SrhConsignacaoBancoModel e : lista) {
			// computeIfAbsent adds a list only for ids that occur; records are appended in input
			// order.
			mapa.computeIfAbsent(e.getPessoaPublica().getIdPessoaPublica(), k -> new ArrayList<SrhConsignacaoBancoModel>()).add(e);
		}
		return mapa;
	}
}
