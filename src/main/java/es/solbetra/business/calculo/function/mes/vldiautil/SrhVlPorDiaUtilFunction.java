/*
 * Returns the agrupador total of a single matrícula divided by the working days of the calculation
 * competência. It logs both operands and the result.
 */
package es.solbetra.business.calculo.function.mes.vldiautil;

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

/**
 * Total do agrupador da matrícula dividido pelos dias úteis do mês do cálculo.
 */
public class SrhVlPorDiaUtilFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "VlPorDiaUtil";

	private Parametros parametros;
	private MatriculaCalc matricula;

	public SrhVlPorDiaUtilFunction(Contexto contexto, Parametros parametros, MatriculaCalc matricula) {
		super(NOME_FUNCTION, contexto);
		this.parametros = parametros;
		this.matricula = matricula;
	}

	@Override
	public BigDecimal calcular() {
		rc.appendRecuo();
		// CODAGRUPADOR is required, and it is the only value passed on to the nested total.
		Integer codAgrupador = parametroObrigatorio(parametros, TpParamFuncaoCalculoType.CODAGRUPADOR).getAsInteger();
		// The matrícula is wrapped in a one-element list because VlTotalAgrupadorFunction takes a
		// list. As a result, only this matrícula is handed to the total.
		BigDecimal total = calcularFuncao(new VlTotalAgrupadorFunction(getContexto(),
				new Parametros(Arrays.asList(new Parametro(TpParamFuncaoCalculoType.CODAGRUPADOR.name(), codAgrupador))), Arrays.asList(matricula)));
		// Working days come from DiasCompetencia.diasUteis for the calculation competência. For
		// example, a total of 2200 over 22 working days gives 100.
		BigDecimal diasUteis = new BigDecimal(DiasCompetencia.diasUteis(getContexto(), getContexto().getCompetenciaCalculo()));
		bigDecimal = Matematica.dividir(total, diasUteis);
		rc.append(total + " / " + diasUteis + " dias úteis = " + bigDecimal);
		return bigDecimal;
	}
}
