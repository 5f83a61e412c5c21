/*
 * Returns 1 when the full basic pay of the main registration is strictly below a minimum wage
 * scaled to that registration's workload, and 0 otherwise. The trace records the two values being
 * compared.
 */
package es.solbetra.business.calculo.function.matricula.calculacomplsalariominimo;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;

import java.math.BigDecimal;
import java.util.List;
import es.solbetra.business.calculo.function.remuneracaobasica.RemuneracaoBasicaUtil;
import es.solbetra.business.calculo.function.remuneracaobasica.TpRemuneracaoBasicaType;
import es.solbetra.business.calculo.function.salariominimo.SalarioMinimoUtil;

public class SrhMatriculaCalculaComplSalarioMinimoMatriculaFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "MatriculaCalculaComplSalarioMinimo";

	private List<MatriculaCalc> matriculas;

	public SrhMatriculaCalculaComplSalarioMinimoMatriculaFunction(Contexto contexto, List<MatriculaCalc> matriculas) {
		super(NOME_FUNCTION, contexto);
		this.matriculas = matriculas;
	}

	@Override
	public BigDecimal calcular() {
		// 1 quando a remuneração básica integral da matrícula fica abaixo do salário mínimo
		rc.appendRecuo();
		// Only the main registration is tested, even when several are being calculated together.
		MatriculaCalc matricula = matriculaPrincipal(matriculas);
		// The minimum wage is scaled to the workload before the comparison, so a part-time
		// registration is measured against a proportional floor. The trace receives the steps.
		BigDecimal salarioMinimo = SalarioMinimoUtil.proporcionalCargaHoraria(getContexto(), matricula, SalarioMinimoUtil.valor(getContexto()), rc);
		// INTEGRALCHM is the basic-pay mode used here, so both sides of the comparison refer to
		// the same workload.
		BigDecimal remuneracaoBasica = RemuneracaoBasicaUtil.calcular(getContexto(), matricula, TpRemuneracaoBasicaType.INTEGRALCHM, rc);
		// The test is strict: pay equal to the minimum gives 0. Example: 1300 against 1412 gives
		// 1.
		bigDecimal = remuneracaoBasica.compareTo(salarioMinimo) < 0 ? BigDecimal.ONE : BigDecimal.ZERO;
		rc.append("Remuneração básica " + remuneracaoBasica + " abaixo do salário mínimo " + salarioMinimo + ": " + (bigDecimal.signum() > 0 ? "SIM" : "NAO"));
		return bigDecimal;
	}
}
