package es.solbetra.business.calculo.decimo.segundaparcela;

import es.solbetra.business.calculo.ExecucaoCalculoBase;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.types.TpCalculoType;

/**
 * Segunda parcela do décimo do agente político/comissionado com matrícula de efetivo.
 */
public class ExecucaoCalculoSegParDecimoACE extends ExecucaoCalculoBase {

	/**
	 * Só a matrícula de agente político/comissionado/conselheiro recebe cálculo; a do efetivo
	 * entra nas funções (remuneração do efetivo, bases somadas) e tem execução própria.
	 */
	public ExecucaoCalculoSegParDecimoACE(Contexto contexto, MatriculaCalc agentePoliticoComissionado, MatriculaCalc efetivo) {
		// Last argument is false here, unlike the first parcela executions.
		super(contexto, TpCalculoType.DECIMO_2A_PARCELA, listaDe(agentePoliticoComissionado), listaDe(agentePoliticoComissionado, listaDe(efetivo)), false);
	}
}
