/*
 * Reads night-shift entries for one registration from the Contexto and turns them into hours and
 * an hourly value. lancamentos filters the entries by competence range and optional type. horas
 * sums their hours. percentual takes the rate from an entry in the calculation's month, falling
 * back to the system parameters. valorHora combines the grouper total from
 * VlTotalAgrupadorFunction, the monthly workload and that percentage, and logs the step in the
 * calling function's rc.
 */
package es.solbetra.business.calculo.function.adicionalnoturno;

import es.solbetra.business.calculo.function.SrhAbstractFunction;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.mes.DiasCompetencia;
import es.solbetra.business.calculo.function.util.Matematica;
import es.solbetra.business.calculo.function.util.Parametro;
import es.solbetra.business.calculo.function.util.Parametros;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;
import es.solbetra.business.calculo.function.verba.ItensCalculoUtil;
import es.solbetra.business.calculo.function.verba.vltotalagrupador.VlTotalAgrupadorFunction;
import es.solbetra.model.movimento.SrhAdicionalNoturnoModel;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Horas de adicional noturno lançadas para a matrícula num intervalo de competências e o valor da
 * hora de adicional: a hora normal (total do agrupador / carga horária mensal) vezes o percentual do
 * adicional (o do lançamento ou, sem ele, o dos parâmetros do sistema).
 */
public final class AdicionalNoturnoFunctionUtil {

	private AdicionalNoturnoFunctionUtil() {
	}

	/**
	 * inicio and fim are integer competences from ItensCalculoUtil.competenciaComoInt, and both
	 * are inclusive. With no matching entries the result is zero.
	 */
	public static BigDecimal horas(Contexto contexto, MatriculaCalc matricula, Integer codTipo, int inicio, int fim) {
		BigDecimal horas = BigDecimal.ZERO;
		for (SrhAdicionalNoturnoModel adicional : lancamentos(contexto, matricula, codTipo, inicio, fim)) {
			horas = horas.add(adicional.getQtdeHoras());
		}
		return horas;
	}

	private static List<SrhAdicionalNoturnoModel> lancamentos(Contexto contexto, MatriculaCalc matricula, Integer codTipo, int inicio, int fim) {
		List<SrhAdicionalNoturnoModel> lancamentos = new ArrayList<SrhAdicionalNoturnoModel>();
		// Entries are keyed by the registration's idPessoaPublica. A missing key means an empty
		// result, not an error.
		List<SrhAdicionalNoturnoModel> adicionais = contexto.getAdicionaisNoturnos().getElementos().get(matricula.getPessoaPublica().getIdPessoaPublica());
		if (adicionais == null) {
			return lancamentos;
		}
		for (SrhAdicionalNoturnoModel adicional : adicionais) {
			// Entries missing a competence or hours are dropped, so horas never adds a null.
			if (adicional.getCompetencia() == null || adicional.getQtdeHoras() == null) {
				continue;
			}
			int competencia = ItensCalculoUtil.competenciaComoInt(adicional.getCompetencia());
			if (competencia < inicio || competencia > fim) {
				continue;
			}
			// A null codTipo accepts every type.
			if (codTipo != null && !codTipo.equals(adicional.getCodTipoAdicionalNoturno())) {
				continue;
			}
			lancamentos.add(adicional);
		}
		return lancamentos;
	}

	/**
	 * Percentual do adicional: o do lançamento da competência do cálculo, quando há, senão o dos
	 * parâmetros do sistema.
	 */
	public static BigDecimal percentual(Contexto contexto, MatriculaCalc matricula) {
		int competencia = ItensCalculoUtil.competenciaComoInt(contexto.getCompetenciaCalculo());
		// The range covers the single calculation month. The first entry in list order that has a
		// percentage wins, even if other entries that month carry different ones.
		for (SrhAdicionalNoturnoModel adicional : lancamentos(contexto, matricula, null, competencia, competencia)) {
			if (adicional.getPercentual() != null) {
				return adicional.getPercentual();
			}
		}
		BigDecimal percentual = contexto.getParametrosDoSistema() == null ? null : contexto.getParametrosDoSistema().getVlPercentualAdicionalNoturno();
		// With neither an entry rate nor a system rate the percentage is zero, which makes
		// valorHora zero as well.
		return percentual == null ? BigDecimal.ZERO : percentual;
	}

	public static BigDecimal valorHora(SrhAbstractFunction function, Contexto contexto, MatriculaCalc matricula, Integer codAgrupador) {
		// The grouper total is computed with only CODAGRUPADOR and a one-element list. Its own
		// summary is not appended to the caller's rc.
		BigDecimal total = new VlTotalAgrupadorFunction(contexto,
				new Parametros(Arrays.asList(new Parametro(TpParamFuncaoCalculoType.CODAGRUPADOR.name(), codAgrupador))), Arrays.asList(matricula)).calcular();
		BigDecimal cargaHoraria = DiasCompetencia.cargaHorariaMensalMatricula(contexto, matricula);
		BigDecimal percentual = percentual(contexto, matricula);
		// Example: total 3000, 150 hours and 20% give 3000 / 150 = 20, times 0.20 = 4 per hour.
		// Rounding is whatever Matematica applies.
		BigDecimal valorHora = Matematica.multiplicar(Matematica.dividir(total, cargaHoraria), Matematica.dividirPorCem(percentual));
		function.getRc().append("Hora de adicional noturno: " + total + " / " + cargaHoraria + "h x " + percentual + "% = " + valorHora);
		return valorHora;
	}
}
