/*
 * Runs the second parcel for several matrículas of one person together, passing the same list both
 * as the matrículas that get a calculation and as those the functions see.
 */
package es.solbetra.business.calculo.decimo.segundaparcela;

import es.solbetra.business.calculo.ExecucaoCalculoBase;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.types.TpCalculoType;

import java.util.List;

/**
 * Segunda parcela do décimo das matrículas de uma pessoa calculadas juntas.
 */
public class ExecucaoCalculoSegParDecimoDiversasMatriculas extends ExecucaoCalculoBase {

	public ExecucaoCalculoSegParDecimoDiversasMatriculas(Contexto contexto, List<MatriculaCalc> matriculas) {
		super(contexto, TpCalculoType.DECIMO_2A_PARCELA, matriculas, matriculas, false);
	}
}
