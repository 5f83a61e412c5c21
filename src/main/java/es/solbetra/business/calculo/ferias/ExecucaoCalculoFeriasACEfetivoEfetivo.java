package es.solbetra.business.calculo.ferias;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.model.lancamento.ferias.SrhFeriasModel;

import java.util.List;

/**
 * Férias do agente político/comissionado com várias matrículas de efetivo: só a matrícula das
 * férias recebe cálculo, com as dos efetivos no contexto das funções.
 */
public class ExecucaoCalculoFeriasACEfetivoEfetivo extends ExecucaoCalculoFeriasMatricula {

	public ExecucaoCalculoFeriasACEfetivoEfetivo(Contexto contexto, MatriculaCalc agentePoliticoComissionado, List<MatriculaCalc> efetivos, SrhFeriasModel ferias) {
		// Only the agent/comissionado gets a calculation. The functions see the agent first, then
		// the efetivos in the order given.
		super(contexto, listaDe(agentePoliticoComissionado), listaDe(agentePoliticoComissionado, efetivos), ferias);
	}
}
