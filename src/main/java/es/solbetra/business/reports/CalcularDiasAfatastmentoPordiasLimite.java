/*
 * Counts leave days beyond a per-type limit for the length-of-service bonus. Each qualifying leave
 * record is clipped to the period, and its days are summed by leave type. Only the part of each
 * type's total that exceeds that type's limit is added to the result.
 */
package es.solbetra.business.reports;

import es.brucutu.utils.TreatDate;
import es.solbetra.model.SrhTipoAfastamentoModel;
import es.solbetra.model.lancamento.afastamento.SrhAfastamentoModel;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Leave types that do not discount the length-of-service bonus (ATS) as a whole may still have a
 * limit of days: the days of that type inside the period beyond the limit are discounted.
 */
public class CalcularDiasAfatastmentoPordiasLimite {

	public static int obterQuantidadeDiasPorLimiteDeDiasAdicionalTempoServico(Date dataInicio, Date dataFim, List<SrhAfastamentoModel> afastamentos) {
		if (afastamentos == null || dataInicio == null || dataFim == null) {
			return 0;
		}
		Date inicioPeriodo = TreatDate.ajustaHoraParaZeroHoras(dataInicio);
		Date fimPeriodo = TreatDate.ajustaHoraParaZeroHoras(dataFim);

		Map<Integer, Integer> diasPorTipo = new HashMap<Integer, Integer>();
		Map<Integer, Integer> limitePorTipo = new HashMap<Integer, Integer>();
		for (SrhAfastamentoModel afastamento : afastamentos) {
			SrhTipoAfastamentoModel tipo = afastamento.getTipoAfastamento();
			// Types with no limit are left out, as are types flagged to discount the bonus as a
			// whole. A null flag counts as not discounted.
			if (tipo == null || tipo.getLimiteDiasAdicionalTempoServico() == null || Boolean.TRUE.equals(tipo.getDescontarAts())) {
				continue;
			}
			Date inicio = TreatDate.ajustaHoraParaZeroHoras(afastamento.getDtInicioAfastamento());
			Date fim = afastamento.getDtFinalAfastamento() == null ? fimPeriodo : TreatDate.ajustaHoraParaZeroHoras(afastamento.getDtFinalAfastamento());
			if (inicio.before(inicioPeriodo)) {
				inicio = inicioPeriodo;
			}
			if (fim.after(fimPeriodo)) {
				fim = fimPeriodo;
			}
			// A leave wholly outside the period ends, after clipping, before it starts, so it adds
			// nothing.
			if (fim.before(inicio)) {
				continue;
			}
			// The count includes both ends: midnight of day 3 to midnight of day 5 is 2 days of
			// milliseconds, plus 1, giving 3. Rounding absorbs a gap that is an hour off a whole
			// day.
			int dias = (int) Math.round((fim.getTime() - inicio.getTime()) / 86400000.0) + 1;
			diasPorTipo.merge(tipo.getIdTipoAfastamento(), dias, Integer::sum);
			limitePorTipo.put(tipo.getIdTipoAfastamento(), tipo.getLimiteDiasAdicionalTempoServico());
		}

		int diasAcimaDoLimite = 0;
		for (Map.Entry<Integer, Integer> dias : diasPorTipo.entrySet()) {
			// Example: 40 days of a type with limit 30 adds 10, and 20 days adds 0, never a
			// negative.
			diasAcimaDoLimite += Math.max(0, dias.getValue() - limitePorTipo.get(dias.getKey()));
		}
		return diasAcimaDoLimite;
	}
}
