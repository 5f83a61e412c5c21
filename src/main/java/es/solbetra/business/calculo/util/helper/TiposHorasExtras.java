/*
 * Accumulates the entity's overtime types in a single list. It is filled by the constructor or by
 * later addAll calls, and getAll returns that same live list rather than a copy.
 */
package es.solbetra.business.calculo.util.helper;

import es.solbetra.model.SrhTipoHoraExtraModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Tipos de hora extra da entidade.
 */
public class TiposHorasExtras {

	private List<SrhTipoHoraExtraModel> all = new ArrayList<SrhTipoHoraExtraModel>();

	public TiposHorasExtras() {
	}

	public TiposHorasExtras(List<SrhTipoHoraExtraModel> tiposHorasExtras) {
		addAll(tiposHorasExtras);
	}

	public List<SrhTipoHoraExtraModel> getAll() {
		return all;
	}

	public void addAll(List<SrhTipoHoraExtraModel> tiposHorasExtras) {
		// A null list is ignored; entries are appended as given, duplicates included.
		if (tiposHorasExtras != null) {
			all.addAll(tiposHorasExtras);
		}
	}
}
