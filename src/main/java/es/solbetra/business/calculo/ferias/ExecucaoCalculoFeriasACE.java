package es.solbetra.business.calculo.ferias;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.model.lancamento.ferias.SrhFeriasModel;

/**
 * Férias do agente político/comissionado que também é efetivo: só a matrícula das férias recebe
 * cálculo, com a do efetivo no contexto das funções.
 */
public class ExecucaoCalculoFeriasACE extends ExecucaoCalculoFeriasMatricula {

	public ExecucaoCalculoFeriasACE(Contexto contexto, MatriculaCalc agentePoliticoComissionado, MatriculaCalc efetivo, SrhFeriasModel ferias) {
		// Only the agent/comissionado gets a calculation. The functions see the agent first, then
		// the efetivo.
		super(contexto, listaDe(agentePoliticoComissionado), listaDe(agentePoliticoComissionado, listaDe(efetivo)), ferias);
	}
}
