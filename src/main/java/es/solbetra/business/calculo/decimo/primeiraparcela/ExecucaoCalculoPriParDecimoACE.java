package es.solbetra.business.calculo.decimo.primeiraparcela;

import es.solbetra.business.calculo.ExecucaoCalculoBase;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.types.TpCalculoType;

/**
 * Primeira parcela do décimo do agente político/comissionado com matrícula de efetivo.
 */
public class ExecucaoCalculoPriParDecimoACE extends ExecucaoCalculoBase {

	/**
	 * Só a matrícula de agente político/comissionado/conselheiro recebe cálculo; a do efetivo
	 * entra nas funções (remuneração do efetivo, bases somadas) e tem execução própria.
	 */
	public ExecucaoCalculoPriParDecimoACE(Contexto contexto, MatriculaCalc agentePoliticoComissionado, MatriculaCalc efetivo) {
		// The first list is who gets a calculation. The second puts the agente first, then the
		// efetivo, and the functions read it.
		super(contexto, TpCalculoType.DECIMO_1A_PARCELA, listaDe(agentePoliticoComissionado), listaDe(agentePoliticoComissionado, listaDe(efetivo)), true);
	}
}
