/*
 * Divides the agrupador total of all the given matrículas by the days DiasCompetencia.diasDoMes
 * gives for the calculation competência. It returns the daily value and logs the division.
 */
package es.solbetra.business.calculo.function.mes.vldiatrabalho;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.Parametros;

import java.math.BigDecimal;
import java.util.List;
import es.solbetra.business.calculo.function.util.Parametro;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;
import es.solbetra.business.calculo.function.util.Matematica;
import es.solbetra.business.calculo.function.verba.vltotalagrupador.VlTotalAgrupadorFunction;
import java.util.Arrays;
import es.solbetra.business.calculo.function.mes.DiasCompetencia;

public class SrhVlPorDiaCorridoFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "VlPorDiaCorrido";

	private Parametros parametros;
	private List<MatriculaCalc> matriculas;

	public SrhVlPorDiaCorridoFunction(Contexto contexto, Parametros parametros, List<MatriculaCalc> matriculas) {
		super(NOME_FUNCTION, contexto);
		this.parametros = parametros;
		this.matriculas = matriculas;
	}

	@Override
	public BigDecimal calcular() {
		// total do agrupador dividido pelos dias do mês (30 no mês comercial)
		rc.appendRecuo();
		// CODAGRUPADOR is a required parameter, and its integer value is the only one forwarded to
		// the nested function.
		Integer codAgrupador = parametroObrigatorio(parametros, TpParamFuncaoCalculoType.CODAGRUPADOR).getAsInteger();
		// calcularFuncao runs a new VlTotalAgrupadorFunction with just that code and the same
		// matrículas, so this call's other parameters do not reach it.
		BigDecimal total = calcularFuncao(new VlTotalAgrupadorFunction(getContexto(),
				new Parametros(Arrays.asList(new Parametro(TpParamFuncaoCalculoType.CODAGRUPADOR.name(), codAgrupador))), matriculas));
		// The divisor always uses the calculation competência. For example, a total of 3000 over
		// 30 days gives 100.
		BigDecimal dias = new BigDecimal(DiasCompetencia.diasDoMes(getContexto(), getContexto().getCompetenciaCalculo()));
		bigDecimal = Matematica.dividir(total, dias);
		rc.append(total + " / " + dias + " dias = " + bigDecimal);
		return bigDecimal;
	}
}
