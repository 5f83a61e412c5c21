/*
 * Computes how much must be added to the principal registration's basic remuneration to reach the
 * minimum wage. The complement type chooses both how the minimum wage is scaled and which mode
 * RemuneracaoBasicaUtil uses, so both sides are compared on the same basis. calcularComplemento is
 * static and takes the function whose summary receives the lines, so it reads no fields of this
 * instance.
 */
package es.solbetra.business.calculo.function.salariominimo.complemento;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.remuneracaobasica.RemuneracaoBasicaUtil;
import es.solbetra.business.calculo.function.remuneracaobasica.TpRemuneracaoBasicaType;
import es.solbetra.business.calculo.function.salariominimo.SalarioMinimoUtil;
import es.solbetra.business.calculo.function.util.Parametro;
import es.solbetra.business.calculo.function.util.Parametros;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;
import java.math.BigDecimal;
import java.util.List;

/**
 * Complemento para que a remuneração básica alcance o salário mínimo: a diferença entre o salário
 * mínimo e a remuneração básica, os dois proporcionais aos dias trabalhados (padrão), na carga
 * horária da matrícula (INTEGRALCHM) ou integrais (INTEGRALCHC).
 */
public class SrhVlComplementoSalarioMinimoFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "VlComplementoSalarioMinimo";

	private Parametros parametros;
	private List<MatriculaCalc> matriculas;

	public SrhVlComplementoSalarioMinimoFunction(Contexto contexto, Parametros parametros, List<MatriculaCalc> matriculas) {
		super(NOME_FUNCTION, contexto);
		this.parametros = parametros;
		this.matriculas = matriculas;
	}

	@Override
	public BigDecimal calcular() {
		rc.appendRecuo();
		Parametro tipo = parametro(parametros, TpParamFuncaoCalculoType.TIPOCOMPLEMENTOSALARIOMINIMO);
		// An absent parameter defaults to PROPORCIONAL.
		TpComplementoSalarioMinimoType tipoComplemento = tipo == null ? TpComplementoSalarioMinimoType.PROPORCIONAL : tipo.getAsTpComplementoSalarioMinimoType();
		bigDecimal = calcularComplemento(this, getContexto(), matriculaPrincipal(matriculas), tipoComplemento);
		return bigDecimal;
	}

	static BigDecimal calcularComplemento(SrhAbstractFunctionBigDecimal function, Contexto contexto, MatriculaCalc matricula, TpComplementoSalarioMinimoType tipo) {
		BigDecimal salarioMinimo = SalarioMinimoUtil.valor(contexto);
		function.getRc().append("Salário mínimo: " + salarioMinimo);
		TpRemuneracaoBasicaType tipoRemuneracao;
		// INTEGRALCHC leaves the minimum wage whole.
		if (TpComplementoSalarioMinimoType.INTEGRALCHC.equals(tipo)) {
			tipoRemuneracao = TpRemuneracaoBasicaType.INTEGRALCHC;
		} else if (TpComplementoSalarioMinimoType.INTEGRALCHM.equals(tipo)) {
			tipoRemuneracao = TpRemuneracaoBasicaType.INTEGRALCHM;
			// INTEGRALCHM scales by workload only.
			salarioMinimo = SalarioMinimoUtil.proporcionalCargaHoraria(contexto, matricula, salarioMinimo, function.getRc());
		} else {
			tipoRemuneracao = TpRemuneracaoBasicaType.PROPORCIONAL;
			// Workload is applied first and days second. 1500 at 100h of 200h gives 750, and 15 of
			// 30 worked days then gives 375.
			salarioMinimo = SalarioMinimoUtil.proporcionalCargaHoraria(contexto, matricula, salarioMinimo, function.getRc());
			salarioMinimo = SalarioMinimoUtil.proporcionalDiasTrabalhados(contexto, matricula, salarioMinimo, function.getRc());
		}
		BigDecimal remuneracaoBasica = RemuneracaoBasicaUtil.calcular(contexto, matricula, tipoRemuneracao, function.getRc());
		BigDecimal complemento = salarioMinimo.subtract(remuneracaoBasica);
		function.getRc().append("Complemento: " + salarioMinimo + " - " + remuneracaoBasica + " = " + complemento);
		// A basic remuneration at or above the minimum gives zero, never a negative value,
		// although the summary line still shows the negative difference.
		return complemento.signum() > 0 ? complemento : BigDecimal.ZERO;
	}
}
