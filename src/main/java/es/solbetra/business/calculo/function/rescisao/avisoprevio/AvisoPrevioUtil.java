package es.solbetra.business.calculo.function.rescisao.avisoprevio;

import es.brucutu.utils.TreatDate;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.model.lancamento.SrhRescisaoModel;
import es.solbetra.types.TpSimNaoType;

import java.util.Calendar;
import java.util.Date;

/**
 * Aviso prévio indenizado proporcional ao tempo de serviço (Lei 12.506/2011): 30 dias, mais 3 por
 * ano completo de serviço, até 90 dias; só quando a rescisão paga o aviso indenizado.
 */
public final class AvisoPrevioUtil {

	private static final int DIAS_BASE = 30;
	private static final int DIAS_POR_ANO = 3;
	private static final int DIAS_MAXIMO = 90;

	private AvisoPrevioUtil() {
	}

	public static SrhRescisaoModel rescisao(Contexto contexto, MatriculaCalc matricula) {
		return matricula.getPessoaPublica().getRescisao(contexto.getCompetenciaCalculo().getUltimoDia());
	}

	public static int diasAvisoIndenizado(Contexto contexto, MatriculaCalc matricula) {
		SrhRescisaoModel rescisao = rescisao(contexto, matricula);
		// There are no notice days unless the termination has a date and pays the notice as
		// indemnified.
		if (rescisao == null || rescisao.getDtRescisao() == null || !TpSimNaoType.SIM.equals(rescisao.getPgtoAvisoPrevioIndenizado())) {
			return 0;
		}
		Date inicio = matricula.getPessoaPublica().getDataInicio();
		// Without an admission date only the 30 base days count. For example, 7 full years give 30
		// + 21 = 51, and 20 years reach the cap of 90.
		int anos = inicio == null ? 0 : anosCompletos(inicio, rescisao.getDtRescisao());
		return Math.min(DIAS_MAXIMO, DIAS_BASE + DIAS_POR_ANO * anos);
	}

	/**
	 * Whole years between the dates, one less while the anniversary has not come yet, and never
	 * negative. For example, 10/05/2015 to 09/05/2020 gives 4.
	 */
	static int anosCompletos(Date inicio, Date fim) {
		Calendar de = TreatDate.getCalendar(inicio);
		Calendar ate = TreatDate.getCalendar(fim);
		int anos = ate.get(Calendar.YEAR) - de.get(Calendar.YEAR);
		if (ate.get(Calendar.MONTH) < de.get(Calendar.MONTH)
				|| (ate.get(Calendar.MONTH) == de.get(Calendar.MONTH) && ate.get(Calendar.DAY_OF_MONTH) < de.get(Calendar.DAY_OF_MONTH))) {
			anos--;
		}
		return Math.max(0, anos);
	}

	/**
	 * Avos do 13º no ano da data: meses de janeiro (ou da admissão no ano) até o mês da data, o
	 * último contando quando tem 15 dias ou mais.
	 */
	static int avosAte(Date inicio, Date data) {
		int ano = TreatDate.getYear(data);
		int mesInicial = 1;
		if (inicio != null && TreatDate.getYear(inicio) == ano) {
			// An admission after day 16 does not count its month. Admitted on 20 March, the count
			// starts in April.
			mesInicial = TreatDate.getMonth(inicio) + (TreatDate.getDayOfMonth(inicio) > 16 ? 1 : 0);
		}
		int mesFinal = TreatDate.getMonth(data) - (TreatDate.getDayOfMonth(data) < 15 ? 1 : 0);
		// The result is zero when the date falls before the first counted month.
		return Math.max(0, mesFinal - mesInicial + 1);
	}
}
