package es.solbetra.business.calculo.mensal;

import es.solbetra.business.calculo.ExecucaoCalculoBase;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.types.TpCalculoType;

import java.util.List;

/**
 * Cálculo mensal das matrículas de uma pessoa calculadas juntas: cada uma tem seu cálculo, com as demais no contexto das funções.
 */
public class ExecucaoCalculoMensalDiversasMatriculas extends ExecucaoCalculoBase {

	public ExecucaoCalculoMensalDiversasMatriculas(Contexto contexto, List<MatriculaCalc> matriculas) {
		// One list serves as both calculated and context matrículas, so each matrícula is
		// calculated with all the others visible.
		super(contexto, TpCalculoType.MENSAL, matriculas, matriculas, false);
	}
}
