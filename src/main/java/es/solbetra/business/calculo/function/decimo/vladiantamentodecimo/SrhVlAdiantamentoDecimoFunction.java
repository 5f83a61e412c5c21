/*
 * Computes the 13th-salary advance as a required percentage of the value from SrhVlDecimoFunction,
 * which runs with the same parameters and enrollments.
 */
package es.solbetra.business.calculo.function.decimo.vladiantamentodecimo;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.Parametros;

import java.math.BigDecimal;
import java.util.List;
import es.solbetra.business.calculo.function.decimo.vldecimo.SrhVlDecimoFunction;
import es.solbetra.business.calculo.function.util.Matematica;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;

public class SrhVlAdiantamentoDecimoFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "VlAdiantamentoDecimo";

	private Parametros parametros;
	private List<MatriculaCalc> matriculas;

	public SrhVlAdiantamentoDecimoFunction(Contexto contexto, Parametros parametros, List<MatriculaCalc> matriculas) {
		super(NOME_FUNCTION, contexto);
		this.parametros = parametros;
		this.matriculas = matriculas;
	}

	@Override
	public BigDecimal calcular() {
		// Adiantamento do 13º (1ª parcela): o percentual informado do valor do 13º.
		rc.appendRecuo();
		BigDecimal percentual = parametroObrigatorio(parametros, TpParamFuncaoCalculoType.PERCENTUAL).getAsBigDecimal();
		// Computed through calcularFuncao as a nested function call.
		BigDecimal decimo = calcularFuncao(new SrhVlDecimoFunction(getContexto(), parametros, matriculas));
		// For example, a 13th of 2400 at 50 percent gives 1200.
		bigDecimal = Matematica.multiplicar(decimo, Matematica.dividirPorCem(percentual));
		rc.append("Adiantamento 13º: " + decimo + " x " + percentual + "% = " + bigDecimal);
		// stripTrailingZeros alone would turn 50.00 into 5E+1; toPlainString then gives "50".
		setReferencia(percentual.stripTrailingZeros().toPlainString());
		return bigDecimal;
	}
}
