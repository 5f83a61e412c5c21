/*
 * Returns either every day of the calculation month or the days worked, as
 * TIPORETORNODIASTRABALHADOS chooses.
 */
package es.solbetra.business.calculo.function.mes.diastrabalhadosmes;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.Parametros;

import java.math.BigDecimal;
import java.util.List;
import es.solbetra.business.calculo.function.mes.DiasCompetencia;
import es.solbetra.business.calculo.function.util.Parametro;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;

public class SrhDiasTrabalhadosMesPorParametroFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "DiasTrabalhadosMesPorParametro";

	private Parametros parametros;
	private List<MatriculaCalc> matriculas;

	public SrhDiasTrabalhadosMesPorParametroFunction(Contexto contexto, Parametros parametros, List<MatriculaCalc> matriculas) {
		super(NOME_FUNCTION, contexto);
		this.parametros = parametros;
		this.matriculas = matriculas;
	}

	@Override
	public BigDecimal calcular() {
		// INTEGRAL: todos os dias do mês; PROPORCIONAL (padrão): os dias trabalhados
		rc.appendRecuo();
		Parametro tipoRetorno = parametro(parametros, TpParamFuncaoCalculoType.TIPORETORNODIASTRABALHADOS);
		// Only INTEGRAL takes the month's days; PROPORCIONAL or an absent parameter falls through
		// to the days worked.
		if (tipoRetorno != null && TpRetornoDiasTrabalhadosType.INTEGRAL.equals(tipoRetorno.getAsTipoValorRetornoDiasTrabalhados())) {
			bigDecimal = new BigDecimal(DiasCompetencia.diasDoMes(getContexto(), getContexto().getCompetenciaCalculo()));
			rc.append("Dias do mês (integral): " + bigDecimal);
			return bigDecimal;
		}
		// Delegates with an empty Parametros, so none of this function's parameters reach the
		// nested count, and verbaFixa stays false.
		bigDecimal = calcularFuncao(new SrhDiasTrabalhadosMesFunction(getContexto(), new Parametros(), matriculas));
		return bigDecimal;
	}
}
