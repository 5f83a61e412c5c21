/*
 * Stateless helpers shared by the minimum wage functions. valor reads the wage from the context.
 * The two proportional helpers scale a given amount and write the arithmetic to the summary they
 * receive, and callers can chain them, scaling first by workload and then by days.
 */
package es.solbetra.business.calculo.function.salariominimo;

import es.solbetra.business.calculo.bean.ResumoCalculo;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.mes.DiasCompetencia;
import es.solbetra.business.calculo.function.util.Matematica;
import es.solbetra.model.SrhCompetenciaModel;
import java.math.BigDecimal;

/**
 * Salário mínimo vigente na competência do cálculo, inteiro ou proporcional aos dias trabalhados
 * ou à carga horária da matrícula.
 */
public final class SalarioMinimoUtil {

	private SalarioMinimoUtil() {
	}

	public static BigDecimal valor(Contexto contexto) {
		// A missing minimum wage record or value gives zero instead of failing.
		if (contexto.getSalarioMinimo() == null || contexto.getSalarioMinimo().getVlSalarioMinimo() == null) {
			return BigDecimal.ZERO;
		}
		return contexto.getSalarioMinimo().getVlSalarioMinimo();
	}

	public static BigDecimal proporcionalDiasTrabalhados(Contexto contexto, MatriculaCalc matricula, BigDecimal valor, ResumoCalculo rc) {
		SrhCompetenciaModel competencia = contexto.getCompetenciaCalculo();
		int diasMes = DiasCompetencia.diasDoMes(contexto, competencia);
		int dias = DiasCompetencia.diasTrabalhados(contexto, matricula, competencia, true);
		// A full month returns the amount unchanged and writes nothing. Otherwise 1500 with 15 of
		// 30 days gives 1500 / 30 x 15 = 750.
		if (dias >= diasMes) {
			return valor;
		}
		BigDecimal proporcional = Matematica.multiplicar(Matematica.dividir(valor, new BigDecimal(diasMes)), new BigDecimal(dias));
		rc.append(valor + " / " + diasMes + " x " + dias + " dias = " + proporcional);
		return proporcional;
	}

	public static BigDecimal proporcionalCargaHoraria(Contexto contexto, MatriculaCalc matricula, BigDecimal valor, ResumoCalculo rc) {
		BigDecimal cargaMatricula = DiasCompetencia.cargaHorariaMensalMatricula(contexto, matricula);
		BigDecimal cargaCargo = DiasCompetencia.cargaHorariaMensalCargo(contexto, matricula);
		// Scaling happens only when the registration has its own workload, both monthly loads are
		// positive and the registration's load is smaller. For example, 1500 with 100h of 200h
		// gives 750.
		if (matricula.getPessoaPublica().getCargaHoraria() == null || cargaMatricula.signum() <= 0 || cargaCargo.signum() <= 0
				|| cargaMatricula.compareTo(cargaCargo) >= 0) {
			return valor;
		}
		BigDecimal proporcional = Matematica.multiplicar(Matematica.dividir(valor, cargaCargo), cargaMatricula);
		rc.append(valor + " / " + cargaCargo + "h x " + cargaMatricula + "h = " + proporcional);
		return proporcional;
	}
}
