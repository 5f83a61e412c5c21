/*
 * Groups public-person registrations by natural person code, keeping persons in first-seen order.
 * It drops repeated registrations within a group and then sorts each group by registration number.
 */
package es.solbetra.business.calculo.function.util;

import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Agrupa as matrículas pelo código da pessoa física, cada grupo em ordem de matrícula.
 */
public class AgrupaMatriculasPorPessoa {
	public Map<Integer, List<SrhPessoaPublicaModel>> agrupar(List<SrhPessoaPublicaModel> pessoasPublicas) {
		Map<Integer, List<SrhPessoaPublicaModel>> porPessoa = new LinkedHashMap<Integer, List<SrhPessoaPublicaModel>>();
		if (pessoasPublicas == null) {
			return porPessoa;
		}
		for (SrhPessoaPublicaModel pessoaPublica : pessoasPublicas) {
			List<SrhPessoaPublicaModel> matriculas = porPessoa.computeIfAbsent(pessoaPublica.getPessoaFisica().getCodPessoa(), k -> new ArrayList<SrhPessoaPublicaModel>());
			// Duplicates are detected with the model's equals, so only entries equal under it are
			// dropped.
			if (!matriculas.contains(pessoaPublica)) {
				matriculas.add(pessoaPublica);
			}
		}
		for (List<SrhPessoaPublicaModel> matriculas : porPessoa.values()) {
			// The sort happens in place. Null registration numbers go after all others, and equal
			// numbers keep their insertion order because the list sort is stable.
			matriculas.sort(Comparator.comparing(SrhPessoaPublicaModel::getMatricula, Comparator.nullsLast(Comparator.naturalOrder())));
		}
		return porPessoa;
	}
}
