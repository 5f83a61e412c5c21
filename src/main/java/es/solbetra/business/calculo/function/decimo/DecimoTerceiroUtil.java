/*
 * Stateless helpers shared by the 13th-salary functions. avos chains them in order: it resolves
 * the base year, then the last month (December, the competence month, or the month the bond ends),
 * then the first month from the admission date. It then passes that month range to
 * DiasCompetencia.mesesTrabalhados.
 */
package es.solbetra.business.calculo.function.decimo;

import es.brucutu.utils.TreatDate;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.mes.DiasCompetencia;
import es.solbetra.business.calculo.function.util.Parametro;
import es.solbetra.business.calculo.function.util.Parametros;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.types.TpCalculoType;

import java.util.Date;

/**
 * Avos do 13º salário: meses do ano-base com 15 dias ou mais trabalhados, do mês de admissão (ou
 * janeiro) até dezembro, ou até o mês da competência (AteCompetencia=SIM; padrão na rescisão).
 * O ano-base é o informado, o exercício do complementar ou o da competência.
 */
public final class DecimoTerceiroUtil {

	private DecimoTerceiroUtil() {
	}

	/**
	 * Looks up a parameter named "ANOBASE" first, then ANO; a missing parameter, a null or blank
	 * value, or null Parametros falls back to exercicio.
	 */
	public static int anoBase(Contexto contexto, Parametros parametros) {
		if (parametros != null) {
			Parametro ano = parametros.getParametroPorNome("ANOBASE");
			if (ano == null) {
				ano = parametros.getParametroPorNome(TpParamFuncaoCalculoType.ANO.name());
			}
			if (ano != null && ano.getValor() != null && !ano.getValor().toString().trim().isEmpty()) {
				return ano.getAsInteger();
			}
		}
		return exercicio(contexto);
	}

	/**
	 * Exercício do 13º: no complementar calculado antes de dezembro, o ano anterior; senão o da
	 * competência.
	 */
	public static int exercicio(Contexto contexto) {
		SrhCompetenciaModel competencia = contexto.getCompetenciaCalculo();
		// Only the 2nd-parcel complementary run counts the year back: competence month 3 of year N
		// gives N-1, while month 12 of year N gives N.
		if (TpCalculoType.DECIMO_2A_PARCELA_COMP.equals(contexto.getTpCalculo()) && competencia.getNrMesCompetencia() < 12) {
			return competencia.getNrAnoCompetencia() - 1;
		}
		return competencia.getNrAnoCompetencia();
	}

	/**
	 * An explicit ATECOMPETENCIA decides on its own, and any value that does not read as true
	 * gives false; only when it is absent do the four termination calculation types default to
	 * true.
	 */
	public static boolean ateCompetencia(Contexto contexto, Parametros parametros) {
		Parametro ate = parametros == null ? null : parametros.getParametroPorNome(TpParamFuncaoCalculoType.ATECOMPETENCIA.name());
		if (ate != null && ate.getValor() != null && !ate.getValor().toString().trim().isEmpty()) {
			return Boolean.TRUE.equals(ate.getAsBoolean());
		}
		TpCalculoType tipo = contexto.getTpCalculo();
		return TpCalculoType.RESCISAO.equals(tipo) || TpCalculoType.RESCISAO_COMPLEMENTAR.equals(tipo) || TpCalculoType.TERMINO_PENSAO.equals(tipo)
				|| TpCalculoType.TERMINO_APOSENTADORIA.equals(tipo);
	}

	public static int avos(Contexto contexto, MatriculaCalc matricula, Parametros parametros) {
		int ano = anoBase(contexto, parametros);
		SrhCompetenciaModel competencia = contexto.getCompetenciaCalculo();
		int mesFinal = 12;
		// The cut at the competence month applies only when the competence falls in the base year;
		// for an earlier base year the count runs to December.
		if (ateCompetencia(contexto, parametros) && competencia.getNrAnoCompetencia() == ano) {
			mesFinal = competencia.getNrMesCompetencia();
		}
		// The end of the bond shortens the range only when it falls in the base year before
		// mesFinal, e.g. a bond ending in month 5 with mesFinal 9 gives mesFinal 5.
		Date fim = DiasCompetencia.dataFimVinculo(matricula, DiasCompetencia.competencia(contexto, mesFinal, ano));
		if (fim != null && TreatDate.getYear(fim) == ano && TreatDate.getMonth(fim) < mesFinal) {
			mesFinal = TreatDate.getMonth(fim);
		}
		int mesInicial = 1;
		Date inicio = matricula.getPessoaPublica().getDataInicio();
		if (inicio != null) {
			// Admitted after the base year means no months; admitted within it starts at the
			// admission month, e.g. month 4 with mesFinal 9 counts months 4 to 9.
			if (TreatDate.getYear(inicio) > ano) {
				return 0;
			}
			if (TreatDate.getYear(inicio) == ano) {
				mesInicial = TreatDate.getMonth(inicio);
			}
		}
		// Guards against an empty range, such as admission in month 10 with the competence in
		// month 8.
		if (mesInicial > mesFinal) {
			return 0;
		}
		return DiasCompetencia.mesesTrabalhados(contexto, matricula, ano, mesInicial, mesFinal);
	}
}
