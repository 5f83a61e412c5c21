/*
 * Filters and sums a registration's other-contribution records for the current competency.
 * daCompetencia reads the records from the context map keyed by person id. It keeps those whose
 * competency range covers the calculation competency, comparing competencies as integers through
 * ItensCalculoUtil.competenciaComoInt. somaBases then adds the base values of whatever list it is
 * given.
 */
package es.solbetra.business.calculo.function.previdencia.outrascontribuicoes;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.verba.ItensCalculoUtil;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.lancamento.SrhOutrasContribuicoesModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Outras contribuições (bases de contribuição em outros vínculos) lançadas para a matrícula e
 * válidas na competência do cálculo: da competência inicial até a final (só a inicial, sem final).
 */
public final class OutrasContribuicoesUtil {

	private OutrasContribuicoesUtil() {
	}

	public static List<SrhOutrasContribuicoesModel> daCompetencia(Contexto contexto, MatriculaCalc matricula) {
		List<SrhOutrasContribuicoesModel> lista = new ArrayList<SrhOutrasContribuicoesModel>();
		// A context without the map, or a person without records, yields an empty list, so the
		// sums become 0.
		if (contexto.getOutrasContribuicoes() == null || contexto.getOutrasContribuicoes().getElementos() == null) {
			return lista;
		}
		List<SrhOutrasContribuicoesModel> todas = contexto.getOutrasContribuicoes().getElementos().get(matricula.getPessoaPublica().getIdPessoaPublica());
		if (todas == null) {
			return lista;
		}
		int competencia = ItensCalculoUtil.competenciaComoInt(contexto.getCompetenciaCalculo());
		for (SrhOutrasContribuicoesModel outra : todas) {
			SrhCompetenciaModel inicio = outra.getCompetencia();
			// Records without a start year are ignored.
			if (inicio == null || inicio.getNrAnoCompetencia() == null) {
				continue;
			}
			// An end without a year is treated as no end, so such a record applies only in its
			// start competency. Both bounds are inclusive.
			SrhCompetenciaModel fim = outra.getCompetenciaFim() == null || outra.getCompetenciaFim().getNrAnoCompetencia() == null ? inicio : outra.getCompetenciaFim();
			if (competencia >= ItensCalculoUtil.competenciaComoInt(inicio) && competencia <= ItensCalculoUtil.competenciaComoInt(fim)) {
				lista.add(outra);
			}
		}
		return lista;
	}

	public static BigDecimal somaBases(List<SrhOutrasContribuicoesModel> outras) {
		BigDecimal total = BigDecimal.ZERO;
		for (SrhOutrasContribuicoesModel outra : outras) {
			// Null bases are skipped, so an empty list or an all-null list sums to 0.
			if (outra.getVlBase() != null) {
				total = total.add(outra.getVlBase());
			}
		}
		return total;
	}
}
