/*
 * Calculation function that evaluates VlTotalAgrupador for the mandatory grouping code on each
 * enrolment with days worked, taken alone. It prorates each total by days worked over the month's
 * days and sums the results. The base-integral parameters are pushed onto this function before
 * each nested evaluation and removed afterwards, even when it throws.
 */
package es.solbetra.business.calculo.function.rescisao.saldosalario;

import es.solbetra.business.calculo.function.ParametrosBaseIntegralPropagar;
import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.mes.DiasCompetencia;
import es.solbetra.business.calculo.function.util.Matematica;
import es.solbetra.business.calculo.function.util.Parametro;
import es.solbetra.business.calculo.function.util.Parametros;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;
import es.solbetra.business.calculo.function.verba.vltotalagrupador.VlTotalAgrupadorFunction;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

/**
 * Saldo de salário: a remuneração integral do agrupador dividida pelos dias do mês e multiplicada
 * pelos dias trabalhados na competência até a rescisão (sem os afastamentos sem vencimento).
 */
public class SrhVlSaldoSalarioFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "VlSaldoSalario";

	private final Parametros parametros;
	private final List<MatriculaCalc> matriculas;

	public SrhVlSaldoSalarioFunction(Contexto contexto, Parametros parametros, List<MatriculaCalc> matriculas) {
		super(NOME_FUNCTION, contexto);
		this.parametros = parametros;
		this.matriculas = matriculas;
	}

	@Override
	public BigDecimal calcular() {
		rc.appendRecuo();
		// The grouping code is mandatory and is read once for all enrolments.
		Integer codAgrupador = parametroObrigatorio(parametros, TpParamFuncaoCalculoType.CODAGRUPADOR).getAsInteger();
		int diasMes = DiasCompetencia.diasDoMes(getContexto(), getContexto().getCompetenciaCalculo());
		bigDecimal = BigDecimal.ZERO;
		for (MatriculaCalc matricula : matriculas) {
			int dias = DiasCompetencia.diasTrabalhados(getContexto(), matricula, getContexto().getCompetenciaCalculo(), false);
			// Enrolments without worked days add nothing and skip the nested evaluation.
			if (dias <= 0) {
				rc.append("Matrícula " + matricula.getPessoaPublica().getMatricula() + " sem dias trabalhados");
				continue;
			}
			BigDecimal remuneracao;
			// Propagation happens before the try, so the finally block only undoes parameters that
			// were actually applied.
			ParametrosBaseIntegralPropagar.propagarParametrosBaseIntegral(this);
			try {
				Parametros parametrosAgrupador = new Parametros();
				// A fresh parameter set carries only the grouping code, so no other parameter of
				// this function reaches the nested one.
				parametrosAgrupador.add(new Parametro(TpParamFuncaoCalculoType.CODAGRUPADOR.name(), codAgrupador));
				// The single-element list restricts the grouping total to the current enrolment.
				remuneracao = calcularFuncao(new VlTotalAgrupadorFunction(getContexto(), parametrosAgrupador, Arrays.asList(matricula)));
			} finally {
				ParametrosBaseIntegralPropagar.retirarParametrosBaseIntegral(this);
			}
			// A full month keeps the total unchanged. Otherwise, for example, 3100 over 31 days
			// with 12 days worked gives 3100 / 31 x 12 = 1200.
			BigDecimal saldo = dias >= diasMes ? remuneracao : Matematica.multiplicar(Matematica.dividir(remuneracao, new BigDecimal(diasMes)), new BigDecimal(dias));
			rc.append("Saldo de salário: " + remuneracao + " / " + diasMes + " x " + dias + " = " + saldo);
			// The reference is overwritten per enrolment, so it ends with the days of the last
			// enrolment that had worked days.
			setReferencia(String.valueOf(dias));
			bigDecimal = bigDecimal.add(saldo);
		}
		return bigDecimal;
	}
}
