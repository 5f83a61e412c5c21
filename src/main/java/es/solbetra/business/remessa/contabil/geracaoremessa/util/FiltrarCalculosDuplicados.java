/*
 * Removes repeated calculations from a list, comparing them by id.
 */
package es.solbetra.business.remessa.contabil.geracaoremessa.util;

import es.solbetra.model.calculo.SrhCalculoModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Keeps the first occurrence of each calculation, in the order given.
 */
public class FiltrarCalculosDuplicados {

	public List<SrhCalculoModel> filtrar(List<SrhCalculoModel> calculos) {
		Set<Integer> idsCalculo = new HashSet<Integer>();
		List<SrhCalculoModel> filtrados = new ArrayList<SrhCalculoModel>();
		for (SrhCalculoModel calculo : calculos) {
			// Set.add returns false for an id already seen, so later copies are skipped: ids A, B,
			// A give A, B. Distinct objects with equal ids count as one calculation.
			if (idsCalculo.add(calculo.getIdCalculo())) {
				filtrados.add(calculo);
			}
		}
		return filtrados;
	}
}
