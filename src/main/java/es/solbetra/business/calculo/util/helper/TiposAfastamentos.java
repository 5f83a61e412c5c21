/*
 * Accumulates the entity's absence types in a single list. It is filled by the constructor or by
 * later addAll calls, and getAll returns that same live list rather than a copy.
 */
package es.solbetra.business.calculo.util.helper;

import es.solbetra.model.SrhTipoAfastamentoModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Tipos de afastamento da entidade.
 */
public class TiposAfastamentos {

	private List<SrhTipoAfastamentoModel> all = new ArrayList<SrhTipoAfastamentoModel>();

	public TiposAfastamentos() {
	}

	public TiposAfastamentos(List<SrhTipoAfastamentoModel> tiposAfastamentos) {
		addAll(tiposAfastamentos);
	}

	public List<SrhTipoAfastamentoModel> getAll() {
		return all;
	}

	public void addAll(List<SrhTipoAfastamentoModel> tiposAfastamentos) {
		// A null list is ignored; entries are appended as given, duplicates included.
		if (tiposAfastamentos != null) {
			all.addAll(tiposAfastamentos);
		}
	}
}
