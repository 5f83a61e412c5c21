package es.solbetra.business.calculo.decimo.primeiraparcela;

import es.solbetra.business.calculo.ExecucaoCalculoBase;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.types.TpCalculoType;

/**
 * Primeira parcela do décimo terceiro de uma matrícula, calculada junto com o mensal; sem valor, não há cálculo.
 */
public class CalculoPriParDecimoMatricula extends ExecucaoCalculoBase {

	public CalculoPriParDecimoMatricula(Contexto contexto, MatriculaCalc matricula) {
		// The matrícula is both the one calculated and the one the functions see. Last argument is
		// true here; the second parcela executions pass false.
		super(contexto, TpCalculoType.DECIMO_1A_PARCELA, listaDe(matricula), listaDe(matricula), true);
	}
}
