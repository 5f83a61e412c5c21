/*
 * Holds holidays from calendar records in one flat list that grows through addAll. The constructor
 * with a list just delegates to addAll.
 */
package es.solbetra.business.calculo.bean;

import es.model.web.model.WebCalendarioModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Feriados do calendário da entidade no ano da competência.
 */
public class Feriados {

	/**
	 * Starts empty and is never replaced; getAll returns this list itself, not a copy.
	 */
	private List<WebCalendarioModel> all = new ArrayList<WebCalendarioModel>();

	public Feriados() {
	}

	public Feriados(List<WebCalendarioModel> feriados) {
		addAll(feriados);
	}

	public List<WebCalendarioModel> getAll() {
		return all;
	}

	public void addAll(List<WebCalendarioModel> feriados) {
		// Null is ignored, and repeated calls append, so holidays added twice appear twice.
		if (feriados != null) {
			all.addAll(feriados);
		}
	}
}
