/*
 * Derives a value from the main registration's proportional basic pay. It first applies an
 * optional percentage, then clamps the result between an optional floor and an optional ceiling.
 * Each parameter is skipped when absent, and only the steps that run are logged.
 */
package es.solbetra.business.calculo.function.toledo.cast;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.Parametros;

import java.math.BigDecimal;
import java.util.List;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;
import es.solbetra.business.calculo.function.util.Matematica;
import es.solbetra.business.calculo.function.remuneracaobasica.RemuneracaoBasicaUtil;
import es.solbetra.business.calculo.function.remuneracaobasica.TpRemuneracaoBasicaType;

public class SrhCastValorFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "CastValor";

	private Parametros parametros;
	private List<MatriculaCalc> matriculas;

	public SrhCastValorFunction(Contexto contexto, Parametros parametros, List<MatriculaCalc> matriculas) {
		super(NOME_FUNCTION, contexto);
		this.parametros = parametros;
		this.matriculas = matriculas;
	}

	@Override
	public BigDecimal calcular() {
		// percentual da remuneração básica da matrícula, limitado ao teto mínimo e ao máximo
		rc.appendRecuo();
		BigDecimal percentual = parametroBigDecimal(parametros, TpParamFuncaoCalculoType.PERCENTUAL);
		BigDecimal tetoMin = parametroBigDecimal(parametros, TpParamFuncaoCalculoType.TETOMIN);
		BigDecimal tetoMax = parametroBigDecimal(parametros, TpParamFuncaoCalculoType.TETOMAX);
		// The basic pay is computed in proportional mode and writes its trace into the same
		// summary, so those lines come before the percentage and cap lines.
		BigDecimal valor = RemuneracaoBasicaUtil.calcular(getContexto(), matriculaPrincipal(matriculas), TpRemuneracaoBasicaType.PROPORCIONAL, rc);
		if (percentual != null) {
			// Example: pay 3000 with PERCENTUAL 10 gives 3000 × 0.1 = 300. The division by one
			// hundred keeps ten decimal places, and nothing here rounds to cents.
			valor = Matematica.multiplicar(valor, Matematica.dividirPorCem(percentual));
			rc.append(percentual + "%: " + valor);
		}
		// The floor is applied before the ceiling, so when TETOMIN exceeds TETOMAX the ceiling
		// decides. With floor 500, ceiling 400 and value 300, the value becomes 500 and then 400.
		if (tetoMin != null && valor.compareTo(tetoMin) < 0) {
			valor = tetoMin;
			rc.append("Teto mínimo: " + tetoMin);
		}
		if (tetoMax != null && valor.compareTo(tetoMax) > 0) {
			valor = tetoMax;
			rc.append("Teto máximo: " + tetoMax);
		}
		bigDecimal = valor;
		return bigDecimal;
	}
}
