/*
 * Filters, in the constructor, the verbas whose isVantagem is true into a list kept in input
 * order. A null input leaves the list empty.
 */
package es.solbetra.business.calculo.util.helper;

import es.solbetra.model.SrhVerbaModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Separa, de uma lista de verbas, as vantagens.
 */
public class Verbas {

	private List<SrhVerbaModel> vantagens = new ArrayList<SrhVerbaModel>();

	public Verbas(List<SrhVerbaModel> verbas) {
		if (verbas == null) {
			return;
		}
		for (SrhVerbaModel verba : verbas) {
			// Each element must be non-null, since isVantagem is called on it.
			if (verba.isVantagem()) {
				vantagens.add(verba);
			}
		}
	}

	public List<SrhVerbaModel> getVantagens() {
		return vantagens;
	}
}
