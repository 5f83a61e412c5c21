package es.solbetra.business.calculo.decimo.primeiraparcela;

import es.solbetra.business.calculo.ExecucaoCalculoBase;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.types.TpCalculoType;

import java.util.List;

/**
 * Primeira parcela do décimo do agente político/comissionado com várias matrículas de efetivo.
 */
public class ExecucaoCalculoPriParDecimoACEfetivoEfetivo extends ExecucaoCalculoBase {

	/**
	 * Só a matrícula de agente político/comissionado/conselheiro recebe cálculo; as dos efetivos
	 * entram nas funções e têm execuções próprias.
	 */
	public ExecucaoCalculoPriParDecimoACEfetivoEfetivo(Contexto contexto, MatriculaCalc agentePoliticoComissionado, List<MatriculaCalc> efetivos) {
		// Same as the single-efetivo case, with the efetivos passed in the caller's order after
		// the agente.
		super(contexto, TpCalculoType.DECIMO_1A_PARCELA, listaDe(agentePoliticoComissionado), listaDe(agentePoliticoComissionado, efetivos), true);
	}
}
