/*
 * Counts how many days of a list of leaves fall inside a competence, either only the employer-paid
 * days or every day. Each leave is cut to midnight dates. Its end is taken from the record, or
 * from the last day of the competence when the leave is open. The overlap with the month is
 * counted inclusively and summed over the leaves. A null list gives zero, and leaves without a
 * start are skipped.
 */
package es.solbetra.controlador.esocial.integracao.utils;

import es.brucutu.model.Competencia;
import es.brucutu.utils.TreatDate;
import es.solbetra.model.lancamento.afastamento.SrhAfastamentoModel;

import java.util.Date;
import java.util.List;

/**
 * Days of sick leave of a matrícula inside a competence. The employer pays the first 15 days of
 * each leave; from the 16th day on the social security pays.
 */
public class EsocialQuantidadeDiasAfastamento {
	
	/**
	 * Length of the employer-paid stretch, counted from the first day of each leave.
	 */
	public static final int DIAS_PAGOS_PELA_ENTIDADE = 15;
	
	/**
	 * Example: an open leave from 20 March counts 12 days in March (20 to 31) and 3 in April (1 to
	 * 3), 15 in all.
	 */
	public static Integer obterQuantidadeDiasAfastamentoDoencaPorMatriculaPagosPelaEntidade(Integer ano, Integer mes, List<SrhAfastamentoModel> afastamentos) {
		Competencia competencia = new Competencia(ano, mes);
		int dias = 0;
		if (afastamentos == null) {
			return dias;
		}
		for (SrhAfastamentoModel afastamento : afastamentos) {
			if (afastamento.getDtInicioAfastamento() == null) {
				continue;
			}
			Date inicio = TreatDate.ajustaHoraParaZeroHoras(afastamento.getDtInicioAfastamento());
			// Minus one because the start day is itself the first paid day: a start on the 1st is
			// paid through the 15th.
			Date fimPagoEntidade = TreatDate.adicionaDiasToDate(inicio, DIAS_PAGOS_PELA_ENTIDADE - 1);
			Date fim = fimAfastamento(afastamento, competencia);
			// A leave shorter than the paid stretch ends the paid count at its own end.
			if (fim.before(fimPagoEntidade)) {
				fimPagoEntidade = fim;
			}
			dias += diasDentroDaCompetencia(inicio, fimPagoEntidade, competencia);
		}
		return dias;
	}

	public static Integer obterQuantidadeDiasAfastamentoDoencaPorMatriculaTotal(Integer ano, Integer mes, List<SrhAfastamentoModel> afastamentos) {
		Competencia competencia = new Competencia(ano, mes);
		int dias = 0;
		if (afastamentos == null) {
			return dias;
		}
		for (SrhAfastamentoModel afastamento : afastamentos) {
			if (afastamento.getDtInicioAfastamento() == null) {
				continue;
			}
			Date inicio = TreatDate.ajustaHoraParaZeroHoras(afastamento.getDtInicioAfastamento());
			dias += diasDentroDaCompetencia(inicio, fimAfastamento(afastamento, competencia), competencia);
		}
		return dias;
	}
	
	/**
	 * A leave still open runs to the end of the competence.
	 */
	private static Date fimAfastamento(SrhAfastamentoModel afastamento, Competencia competencia) {
		if (afastamento.getDtFinalAfastamento() == null) {
			return TreatDate.ajustaHoraParaZeroHoras(competencia.getUltimoDia());
		}
		return TreatDate.ajustaHoraParaZeroHoras(afastamento.getDtFinalAfastamento());
	}
	
	private static int diasDentroDaCompetencia(Date inicio, Date fim, Competencia competencia) {
		Date primeiroDia = TreatDate.ajustaHoraParaZeroHoras(competencia.getPrimeiroDia());
		Date ultimoDia = TreatDate.ajustaHoraParaZeroHoras(competencia.getUltimoDia());
		Date inicioNoMes = inicio.before(primeiroDia) ? primeiroDia : inicio;
		Date fimNoMes = fim.after(ultimoDia) ? ultimoDia : fim;
		// A range that lies wholly before or after the month counts zero.
		if (fimNoMes.before(inicioNoMes)) {
			return 0;
		}
		// Plus one counts both ends: from the 20th to the 31st gives 11 + 1 = 12.
		return TreatDate.getDias(TreatDate.getCalendar(fimNoMes), TreatDate.getCalendar(inicioNoMes)) + 1;
	}
}
