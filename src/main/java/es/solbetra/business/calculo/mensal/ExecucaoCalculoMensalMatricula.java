/*
 * Builds a mensal execution for one matrícula, giving the base the same one-element list in both
 * list positions.
 */
package es.solbetra.business.calculo.mensal;

import es.solbetra.business.calculo.ExecucaoCalculoBase;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.types.TpCalculoType;

/**
 * Cálculo mensal de uma matrícula sozinha.
 */
public class ExecucaoCalculoMensalMatricula extends ExecucaoCalculoBase {

	public ExecucaoCalculoMensalMatricula(Contexto contexto, MatriculaCalc matricula) {
		// Same arguments as the several-matrícula execution, reduced to a single entry.
		super(contexto, TpCalculoType.MENSAL, listaDe(matricula), listaDe(matricula), false);
	}
}
