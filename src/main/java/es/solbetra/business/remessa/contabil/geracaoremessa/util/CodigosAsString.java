/*
 * Turns a list of verbas into the comma-separated text of their distinct numbers.
 */
package es.solbetra.business.remessa.contabil.geracaoremessa.util;

import es.solbetra.model.SrhVerbaModel;

import java.util.List;
import java.util.TreeSet;

/**
 * The numbers of the verbas, without repetition and in ascending order, e.g. "101, 305".
 */
public class CodigosAsString {

	public String asString(List<SrhVerbaModel> verbas) {
		// The TreeSet drops repeated numbers and sorts them numerically, so 305, 101, 305 gives
		// "101, 305". An empty list gives an empty string.
		TreeSet<Integer> numeros = new TreeSet<Integer>();
		for (SrhVerbaModel verba : verbas) {
			numeros.add(verba.getNrVerba());
		}
		StringBuilder texto = new StringBuilder();
		for (Integer numero : numeros) {
			if (texto.length() > 0) {
				texto.append(", ");
			}
			texto.append(numero);
		}
		return texto.toString();
	}
}
