package es.solbetra.model.util;

import es.solbetra.model.pessoa.SrhPessoaFamiliaModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Picks, among a person's familiares, the IRRF dependents on a date.
 */
public class DependentesIRRF {

	/** Returns null when the person has no familiar list. */
	public List<SrhPessoaFamiliaModel> getDependentesIRRF(List<SrhPessoaFamiliaModel> list, Date date) {
		// A null list gives null, while a list with no qualifying familiar gives an empty list, so
		// callers must check for both.
		if (list == null) {
			return null;
		}
		List<SrhPessoaFamiliaModel> dependentes = new ArrayList<SrhPessoaFamiliaModel>();
		// List order is kept. Elements must not be null.
		for (SrhPessoaFamiliaModel familiar : list) {
			if (familiar.isDependenteIrrfEm(date)) {
				dependentes.add(familiar);
			}
		}
		return dependentes;
	}
}
