/*
 * Returns the minimum wage in force for the calculation, or that wage scaled to the principal
 * registration's worked days when TipoRetornoSalarioMinimo asks for it.
 */
package es.solbetra.business.calculo.function.salariominimo;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.Parametro;
import es.solbetra.business.calculo.function.util.Parametros;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;
import java.math.BigDecimal;
import java.util.List;

/**
 * Salário mínimo vigente: inteiro (padrão) ou proporcional aos dias trabalhados no mês.
 */
public class SrhVlSalarioMinimoFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "VlSalarioMinimo";

	private Parametros parametros;
	private List<MatriculaCalc> matriculas;

	public SrhVlSalarioMinimoFunction(Contexto contexto, Parametros parametros, List<MatriculaCalc> matriculas) {
		super(NOME_FUNCTION, contexto);
		this.parametros = parametros;
		this.matriculas = matriculas;
	}

	@Override
	public BigDecimal calcular() {
		rc.appendRecuo();
		bigDecimal = SalarioMinimoUtil.valor(getContexto());
		rc.append("Salário mínimo: " + bigDecimal);
		Parametro tipoRetorno = parametro(parametros, TpParamFuncaoCalculoType.TIPORETORNOSALARIOMINIMO);
		// Only PROPDIASTRABALHADOS changes the result. INTEGRAL and an absent parameter both keep
		// the whole wage, and the proration helper writes its own summary line.
		if (tipoRetorno != null && TpRetornoSalarioMinimoType.PROPDIASTRABALHADOS.equals(tipoRetorno.getAsTipoRetornoSalarioMinimo())) {
			bigDecimal = SalarioMinimoUtil.proporcionalDiasTrabalhados(getContexto(), matriculaPrincipal(matriculas), bigDecimal, rc);
		}
		return bigDecimal;
	}
}
