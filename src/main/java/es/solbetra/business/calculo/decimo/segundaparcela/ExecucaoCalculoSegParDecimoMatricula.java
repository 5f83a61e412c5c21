/*
 * Runs the second parcel for one matrícula, which is both the one calculated and the only one its
 * functions see, with the same false flag as the other second-parcel executions.
 */
package es.solbetra.business.calculo.decimo.segundaparcela;

import es.solbetra.business.calculo.ExecucaoCalculoBase;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.types.TpCalculoType;

/**
 * Segunda parcela do décimo terceiro de uma matrícula.
 */
public class ExecucaoCalculoSegParDecimoMatricula extends ExecucaoCalculoBase {

	public ExecucaoCalculoSegParDecimoMatricula(Contexto contexto, MatriculaCalc matricula) {
		super(contexto, TpCalculoType.DECIMO_2A_PARCELA, listaDe(matricula), listaDe(matricula), false);
	}
}
