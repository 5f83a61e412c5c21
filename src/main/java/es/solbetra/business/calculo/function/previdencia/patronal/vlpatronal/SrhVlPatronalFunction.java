/*
 * Principal employer contribution value: delegates to the typed value function with the PRINCIPAL
 * kind, passing through its result and its reference, which is the rate.
 */
package es.solbetra.business.calculo.function.previdencia.patronal.vlpatronal;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.Parametros;

import java.math.BigDecimal;
import java.util.List;
import es.solbetra.business.calculo.function.previdencia.patronal.SrhVlPatronalTipoFunction;
import es.solbetra.types.tipocodigo.TpCodigoTipoPatronalPrevidenciaType;

public class SrhVlPatronalFunction extends SrhAbstractFunctionBigDecimal {

	/**
	 * This name is also handed to the delegate, so its parameter-check messages name this
	 * function.
	 */
	private static final String NOME_FUNCTION = "VlPatronal";

	private Parametros parametros;
	private List<MatriculaCalc> matriculas;

	public SrhVlPatronalFunction(Contexto contexto, Parametros parametros, List<MatriculaCalc> matriculas) {
		super(NOME_FUNCTION, contexto);
		this.parametros = parametros;
		this.matriculas = matriculas;
	}

	@Override
	public BigDecimal calcular() {
		// Base bruta de previdência vezes a alíquota do tipo
		SrhVlPatronalTipoFunction function = new SrhVlPatronalTipoFunction(getNome(), getContexto(), parametros, matriculas,
				TpCodigoTipoPatronalPrevidenciaType.PRINCIPAL);
		// The delegate needs CODAGRUPADOR and TIPOPREVIDENCIA in the parameters, and its result,
		// the gross base times the rate, becomes this result.
		bigDecimal = calcularFuncao(function);
		// The reference is the delegate's rate text. It stays unset when the regime has no
		// enrollment or the base is zero or less.
		setReferencia(function.getReferencia());
		return bigDecimal;
	}
}
