package es.solbetra.model.util;

import es.solbetra.model.pessoa.SrhPessoaFamiliaModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Picks, among a person's familiares, those that entitle to salário-família, and the spouse.
 */
public class DependentesSalarioFamilia {

	/** Returns null when the person has no familiar list. */
	public List<SrhPessoaFamiliaModel> getDependentesSalarioFamilia(List<SrhPessoaFamiliaModel> list, Date date) {
		// A null list gives null, while no qualifying familiar gives an empty list.
		if (list == null) {
			return null;
		}
		List<SrhPessoaFamiliaModel> dependentes = new ArrayList<SrhPessoaFamiliaModel>();
		// List order is kept. Elements must not be null.
		for (SrhPessoaFamiliaModel familiar : list) {
			if (familiar.isDependenteSalarioFamiliaEm(date)) {
				dependentes.add(familiar);
			}
		}
		return dependentes;
	}

	/** The spouse or partner, or null when there is none. */
	public SrhPessoaFamiliaModel recuperaConjuge(List<SrhPessoaFamiliaModel> list) {
		if (list == null) {
			return null;
		}
		// The first spouse in list order wins; any later one is ignored.
		for (SrhPessoaFamiliaModel familiar : list) {
			if (familiar.isConjuge()) {
				return familiar;
			}
		}
		return null;
	}
}
