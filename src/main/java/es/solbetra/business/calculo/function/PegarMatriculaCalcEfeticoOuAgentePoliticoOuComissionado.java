/*
 * Splits a combination of registrations, in one pass in the constructor, into two groups. One is
 * the effective ones, kept in list order. The other is the first one that is a political agent,
 * commissioned or counsellor. The getters only expose that stored result.
 */
package es.solbetra.business.calculo.function;

import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import java.util.ArrayList;
import java.util.List;

public class PegarMatriculaCalcEfeticoOuAgentePoliticoOuComissionado {
	private MatriculaCalc agentePoliticoOuComissionadoOuConselheiro;
	private List<MatriculaCalc> efetivos;
	private MatriculaCalc efetivo;

	public MatriculaCalc getAgentePoliticoOuComissionadoOuConselheiro() {
		return agentePoliticoOuComissionadoOuConselheiro;
	}

	public List<MatriculaCalc> getEfetivos() {
		return efetivos;
	}

	public MatriculaCalc getEfetivo() {
		return efetivo;
	}

	/**
	 * Separa, numa combinação de matrículas, a de agente político, comissionado ou conselheiro
	 * (a primeira encontrada) das de efetivo; efetivo é a primeira delas.
	 */
	public PegarMatriculaCalcEfeticoOuAgentePoliticoOuComissionado(List<MatriculaCalc> matriculas) {
		this.efetivos = new ArrayList<MatriculaCalc>();
		for (MatriculaCalc matricula : matriculas) {
			// An effective registration is never taken as the agent, even if its other flags are
			// true. Agent-type registrations after the first are ignored.
			if (matricula.isEfetivo()) {
				efetivos.add(matricula);
			} else if (agentePoliticoOuComissionadoOuConselheiro == null
					&& (matricula.isAgentePolitico() || matricula.isComissionado() || matricula.isConselheiro())) {
				agentePoliticoOuComissionadoOuConselheiro = matricula;
			}
		}
		// With no effective registration, efetivo stays null while efetivos is an empty list,
		// never null.
		if (!efetivos.isEmpty()) {
			efetivo = efetivos.get(0);
		}
	}
}
