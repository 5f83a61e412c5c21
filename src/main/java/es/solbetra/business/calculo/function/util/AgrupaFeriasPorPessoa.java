/*
 * Groups vacation entries by the natural person code reached through each entry's vacation and
 * public person. Persons keep the order in which they are first seen, and entries keep input order
 * within each group.
 */
package es.solbetra.business.calculo.function.util;

import es.solbetra.business.calculo.ferias.FeriasCalcular;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Agrupa as férias a calcular pelo código da pessoa física da matrícula.
 */
public class AgrupaFeriasPorPessoa {
	public Map<Integer, List<FeriasCalcular>> agrupar(List<FeriasCalcular> feriasCalcular) {
		Map<Integer, List<FeriasCalcular>> porPessoa = new LinkedHashMap<Integer, List<FeriasCalcular>>();
		if (feriasCalcular == null) {
			return porPessoa;
		}
		for (FeriasCalcular ferias : feriasCalcular) {
			// Every link in this chain must be present for each entry. Repeated entries are kept,
			// and a null input list yields an empty map.
			Integer codPessoa = ferias.getFerias().getPessoaPublica().getPessoaFisica().getCodPessoa();
			porPessoa.computeIfAbsent(codPessoa, k -> new ArrayList<FeriasCalcular>()).add(ferias);
		}
		return porPessoa;
	}
}
