/*
 * Calculation function that guarantees the main enrolment at least a minimum wage scaled to its
 * workload and days worked. It computes the proportional basic pay, scales the minimum wage
 * through SalarioMinimoUtil, and returns the larger of the two amounts.
 */
package es.solbetra.business.calculo.function.remuneracaobasicacomcomplemento;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;

import java.math.BigDecimal;
import java.util.List;
import es.solbetra.business.calculo.function.remuneracaobasica.RemuneracaoBasicaUtil;
import es.solbetra.business.calculo.function.remuneracaobasica.TpRemuneracaoBasicaType;
import es.solbetra.business.calculo.function.salariominimo.SalarioMinimoUtil;

public class SrhValorRemuneracaoBasicaComComplementoSalarioMinimoFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "ValorRemuneracaoBasicaComComplementoSalarioMinimo";

	private List<MatriculaCalc> matriculas;

	public SrhValorRemuneracaoBasicaComComplementoSalarioMinimoFunction(Contexto contexto, List<MatriculaCalc> matriculas) {
		super(NOME_FUNCTION, contexto);
		this.matriculas = matriculas;
	}

	@Override
	public BigDecimal calcular() {
		// remuneração básica proporcional mais o complemento até o salário mínimo proporcional
		rc.appendRecuo();
		MatriculaCalc matricula = matriculaPrincipal(matriculas);
		BigDecimal remuneracaoBasica = RemuneracaoBasicaUtil.calcular(getContexto(), matricula, TpRemuneracaoBasicaType.PROPORCIONAL, rc);
		// The minimum wage is first scaled to the enrolment's workload.
		BigDecimal salarioMinimo = SalarioMinimoUtil.proporcionalCargaHoraria(getContexto(), matricula, SalarioMinimoUtil.valor(getContexto()), rc);
		// The days-worked scaling is applied to the workload-scaled amount, so the two reductions
		// compound.
		salarioMinimo = SalarioMinimoUtil.proporcionalDiasTrabalhados(getContexto(), matricula, salarioMinimo, rc);
		// Taking the maximum adds the complement implicitly. For example, a basic pay of 900
		// against an adjusted minimum of 1000 returns 1000.
		bigDecimal = remuneracaoBasica.max(salarioMinimo);
		rc.append("Maior entre remuneração básica " + remuneracaoBasica + " e salário mínimo " + salarioMinimo + ": " + bigDecimal);
		return bigDecimal;
	}
}
