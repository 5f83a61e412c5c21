package es.solbetra.business.calculo.mensal;

import es.solbetra.business.calculo.ExecucaoCalculoBase;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.types.TpCalculoType;

import java.util.List;

/**
 * Cálculo mensal do agente político, comissionado ou conselheiro que também tem matrícula(s) de efetivo.
 */
public class ExecucaoCalculoMensalACEEfetivoEfetivo extends ExecucaoCalculoBase {

	/**
	 * Só a matrícula de agente político/comissionado/conselheiro recebe cálculo; as dos efetivos
	 * entram nas funções e têm execuções próprias.
	 */
	public ExecucaoCalculoMensalACEEfetivoEfetivo(Contexto contexto, MatriculaCalc agentePoliticoComissionado, List<MatriculaCalc> efetivos) {
		// The first list, the calculated one, holds only the agente político/comissionado. The
		// second places it with the efetivos so the functions can see them.
		super(contexto, TpCalculoType.MENSAL, listaDe(agentePoliticoComissionado), listaDe(agentePoliticoComissionado, efetivos), false);
	}
}
