/*
 * Maps each getIdPessoaPublica to the verba objects from its não-calcular records. Records missing
 * either the pessoaPublica or the verba are skipped, and a new map is built on each call.
 */
package es.solbetra.business.calculo.bean;

import es.solbetra.model.SrhVerbaNaoCalcularModel;
import es.solbetra.model.SrhVerbaModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Agrupa por id da matrícula as verbas que não se calculam para ela.
 */
public class ExtraiVerbasNaoCalcular {

	private List<SrhVerbaNaoCalcularModel> lista;

	public ExtraiVerbasNaoCalcular(List<SrhVerbaNaoCalcularModel> lista) {
		// Null input is replaced by an empty list, so the result is an empty map.
		this.lista = lista == null ? new ArrayList<SrhVerbaNaoCalcularModel>() : lista;
	}

	public Map<Integer, List<SrhVerbaModel>> extrairIncidencias() {
		Map<Integer, List<SrhVerbaModel>> mapa = new HashMap<Integer, List<SrhVerbaModel>>();
		for (SrhVerbaNaoCalcularModel verbaNaoCalcular : lista) {
			// Without both parts there is no key or no value to store, so the record is dropped.
			if (verbaNaoCalcular.getPessoaPublica() == null || verbaNaoCalcular.getVerba() == null) {
				continue;
			}
			// Only the verba is stored, not the link record. Unlike the incidências extraction,
			// repeated verbas for the same id are not removed.
			mapa.computeIfAbsent(verbaNaoCalcular.getPessoaPublica().getIdPessoaPublica(), k -> new ArrayList<SrhVerbaModel>()).add(verbaNaoCalcular.getVerba());
		}
		return mapa;
	}
}
