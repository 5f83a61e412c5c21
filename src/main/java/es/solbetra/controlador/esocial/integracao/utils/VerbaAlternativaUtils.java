package es.solbetra.controlador.esocial.integracao.utils;

import es.solbetra.model.movimento.SrhMovimentoVerbaAlternativaModel;
import es.solbetra.types.exportacao.esocial.equiplano.verba.EsocialNaturezaRubrica;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class VerbaAlternativaUtils {
	
	/**
	 * Always two sets: index 0 the alternative entries that are not per-diems, index 1 the
	 * per-diems (rubric nature 1650). Both are empty for a null or empty list.
	 */
	public static List<Set<SrhMovimentoVerbaAlternativaModel>> separarVerbasAlternativasNaoDiariasEDiarias(List<SrhMovimentoVerbaAlternativaModel> lancamentos) {
		// These are HashSets, so the order of the given list is not kept in either result.
		Set<SrhMovimentoVerbaAlternativaModel> naoDiarias = new HashSet<>();
		Set<SrhMovimentoVerbaAlternativaModel> diarias = new HashSet<>();
		
		if (lancamentos != null) {
			for (SrhMovimentoVerbaAlternativaModel lancamento : lancamentos) {
				// An entry without an alternative verba counts as not a per-diem.
				if (ehDiaria(lancamento)) {
					diarias.add(lancamento);
				} else {
					naoDiarias.add(lancamento);
				}
			}
		}
		
		List<Set<SrhMovimentoVerbaAlternativaModel>> separados = new ArrayList<>();
		separados.add(naoDiarias);
		separados.add(diarias);
		return separados;
	}

	/**
	 * Groups the per-diem entries by their payment date, each date becoming one demonstrative.
	 * Entries without a payment date cannot be dated and are left out.
	 */
	public static Map<Date, List<SrhMovimentoVerbaAlternativaModel>> agruparPelaDataSomarDiarias(Set<SrhMovimentoVerbaAlternativaModel> lancamentosDiarias) {
		Map<Date, List<SrhMovimentoVerbaAlternativaModel>> mapPorData = new HashMap<>();
		if (lancamentosDiarias == null) {
			return mapPorData;
		}
		for (SrhMovimentoVerbaAlternativaModel lancamento : lancamentosDiarias) {
			Date dataPagamento = lancamento.getDataPagamento();
			if (dataPagamento == null) {
				continue;
			}
			// Date keys compare by exact instant, so the same day at different times gives
			// separate groups. The HashMap does not iterate the dates in order.
			mapPorData.computeIfAbsent(dataPagamento, d -> new ArrayList<>()).add(lancamento);
		}
		return mapPorData;
	}
	
	/**
	 * Rubric nature 1650 alone marks a per-diem.
	 */
	private static boolean ehDiaria(SrhMovimentoVerbaAlternativaModel lancamento) {
		return lancamento.getVerbaAlternativa() != null
				&& EsocialNaturezaRubrica.COD_1650.equals(lancamento.getVerbaAlternativa().getNaturezaRubrica());
	}
}
