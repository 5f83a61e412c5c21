package es.solbetra.business.calculo.function.ferias;

import es.brucutu.utils.TreatDate;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.mes.DiasCompetencia;
import es.solbetra.model.lancamento.ferias.SrhFeriasModel;
import es.solbetra.types.ferias.TpCalculoFeriasType;
import es.solbetra.types.ferias.TpFeriasType;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Férias da matrícula no Contexto (as que o cálculo considera), com o tipo do período (proporcional,
 * normal ou dobrada), a forma de cálculo (terço com o mensal, terço adiantado ou férias adiantadas)
 * e os dias de direito, de gozo e de abono.
 */
public final class FeriasFunctionUtil {

	/**
	 * Length of the concessivo period that follows the end of the aquisitivo.
	 */
	private static final int MESES_PERIODO_CONCESSIVO = 12;

	private FeriasFunctionUtil() {
	}

	public static List<SrhFeriasModel> ferias(Contexto contexto, MatriculaCalc matricula) {
		List<SrhFeriasModel> ferias = contexto.getFerias().getFerias(matricula.getPessoaPublica().getIdPessoaPublica());
		// A matrícula with no férias gets a new empty list instead of null.
		return ferias == null ? new ArrayList<SrhFeriasModel>() : ferias;
	}

	/**
	 * As férias da matrícula dos tipos informados (todas quando a lista é nula ou vazia).
	 */
	public static List<SrhFeriasModel> ferias(Contexto contexto, MatriculaCalc matricula, List<TpFeriasType> tipos) {
		List<SrhFeriasModel> resultado = new ArrayList<SrhFeriasModel>();
		Date dataReferencia = dataReferencia(contexto, matricula);
		for (SrhFeriasModel ferias : ferias(contexto, matricula)) {
			// Every record is typed at the same reference date of the matrícula.
			if (tipos == null || tipos.isEmpty() || tipos.contains(tipo(ferias, dataReferencia))) {
				resultado.add(ferias);
			}
		}
		return resultado;
	}

	/**
	 * Data em que o tipo do período é avaliado: a do fim do vínculo na competência ou o último dia
	 * dela.
	 */
	public static Date dataReferencia(Contexto contexto, MatriculaCalc matricula) {
		Date fimVinculo = DiasCompetencia.dataFimVinculo(matricula, contexto.getCompetenciaCalculo());
		return fimVinculo != null ? fimVinculo : contexto.getCompetenciaCalculo().getUltimoDia();
	}

	/**
	 * Proporcional quando o período aquisitivo não se completou na data; dobrada quando o período
	 * concessivo (os 12 meses seguintes ao aquisitivo) já passou; normal nos outros casos.
	 */
	public static TpFeriasType tipo(SrhFeriasModel ferias, Date dataReferencia) {
		Date fimAquisitivo = ferias.getDtFinalPerAquisitivo();
		// Without an end of the aquisitivo period, the férias count as normal.
		if (fimAquisitivo == null) {
			return TpFeriasType.NORMAL;
		}
		// Both dates are cut to midnight so the time of day cannot move the result. An aquisitivo
		// ending on the reference day itself is not proportional.
		Date referencia = TreatDate.ajustaHoraParaZeroHoras(dataReferencia);
		if (TreatDate.ajustaHoraParaZeroHoras(fimAquisitivo).after(referencia)) {
			return TpFeriasType.PROPORCIONAL;
		}
		// Dobrada only strictly after the end of the aquisitivo plus 12 months. That last day
		// itself is still normal.
		Date fimConcessivo = TreatDate.adicionaMesesToDate(TreatDate.ajustaHoraParaZeroHoras(fimAquisitivo), MESES_PERIODO_CONCESSIVO);
		if (fimConcessivo.before(referencia)) {
			return TpFeriasType.DOBRADA;
		}
		return TpFeriasType.NORMAL;
	}

	/**
	 * TM: o terço vai com a folha mensal; TA: só o terço é adiantado e os dias de gozo são pagos
	 * como remuneração básica; FA: as férias (dias e terço) são adiantadas.
	 */
	public static TpCalculoFeriasType tipoCalculo(SrhFeriasModel ferias) {
		// calcComMensal wins over diasGozoRemBasica. Null flags count as false, and anything else
		// falls to FA.
		if (Boolean.TRUE.equals(ferias.isCalcComMensal())) {
			return TpCalculoFeriasType.ADICIONAL_COM_MENSAL;
		}
		if (Boolean.TRUE.equals(ferias.isDiasGozoRemBasica())) {
			return TpCalculoFeriasType.ADICIONAL_ADIANTADO;
		}
		return TpCalculoFeriasType.FERIAS_ADIANTADAS;
	}

	public static BigDecimal dias(SrhFeriasModel ferias, TpDiasFeriasType tipoDias) {
		if (TpDiasFeriasType.DIASABONO.equals(tipoDias)) {
			// A null abono counts as zero days.
			return ferias.getDiasAbono() == null ? BigDecimal.ZERO : new BigDecimal(ferias.getDiasAbono());
		}
		if (TpDiasFeriasType.DIASGOZO.equals(tipoDias)) {
			return new BigDecimal(ferias.getTotalDiasDeGozo());
		}
		// Any other tipoDias, null included, gives the days of direito, with null as zero.
		return ferias.getDiasDireitoGozo() == null ? BigDecimal.ZERO : ferias.getDiasDireitoGozo();
	}

	public static BigDecimal dias(List<SrhFeriasModel> ferias, TpDiasFeriasType tipoDias) {
		BigDecimal dias = BigDecimal.ZERO;
		for (SrhFeriasModel feria : ferias) {
			dias = dias.add(dias(feria, tipoDias));
		}
		return dias;
	}

	/**
	 * Fim do período aquisitivo que conta para as médias: o fim do período ou, antes dele, o último
	 * dia da competência do cálculo.
	 */
	public static Date fimPeriodoAquisitivo(Contexto contexto, SrhFeriasModel ferias) {
		Date ultimoDia = contexto.getCompetenciaCalculo().getUltimoDia();
		// A null end of the aquisitivo period also falls back to the last day of the competência.
		if (ferias.getDtFinalPerAquisitivo() == null || ferias.getDtFinalPerAquisitivo().after(ultimoDia)) {
			return ultimoDia;
		}
		return ferias.getDtFinalPerAquisitivo();
	}

	/**
	 * Meses do período aquisitivo (até o fim que conta) em que a matrícula trabalhou 15 dias ou
	 * mais.
	 */
	public static int mesesTrabalhadosPeriodoAquisitivo(Contexto contexto, MatriculaCalc matricula, SrhFeriasModel ferias) {
		// Without a start of the aquisitivo period, no months are counted.
		if (ferias.getDtInicioPerAquisitivo() == null) {
			return 0;
		}
		int meses = 0;
		Date fim = fimPeriodoAquisitivo(contexto, ferias);
		int mes = TreatDate.getMonth(ferias.getDtInicioPerAquisitivo());
		int ano = TreatDate.getYear(ferias.getDtInicioPerAquisitivo());
		// Months compare as year * 100 + month, and the end month is included: from Y/11 to
		// (Y+1)/02 the loop checks four months.
		int competenciaFim = TreatDate.getYear(fim) * 100 + TreatDate.getMonth(fim);
		while (ano * 100 + mes <= competenciaFim) {
			// Each month is checked alone, as a one-month range, and the results are added up.
			meses += DiasCompetencia.mesesTrabalhados(contexto, matricula, ano, mes, mes);
			mes++;
			if (mes > 12) {
				mes = 1;
				ano++;
			}
		}
		return meses;
	}
}
