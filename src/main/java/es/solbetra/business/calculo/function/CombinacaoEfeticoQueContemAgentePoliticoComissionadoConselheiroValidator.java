/*
 * Rejects any combination of registrations other than exactly one political agent, commissioned or
 * councillor plus at most two effective registrations. It throws ExceptionBusiness naming the
 * combination, and a single registration always passes.
 */
package es.solbetra.business.calculo.function;

import es.brucutu.business.ExceptionBusiness;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.bean.MatriculasCalc;

import java.util.List;

public class CombinacaoEfeticoQueContemAgentePoliticoComissionadoConselheiroValidator {
	/**
	 * Aceita matrículas (MatriculaCalc) ou pessoas públicas, como MatriculasCalc.
	 */
	public void validar(List<?> matriculas) {
		MatriculasCalc matriculasCalc = new MatriculasCalc(matriculas);
		if (matriculasCalc.isUmaMatricula()) {
			return;
		}
		int naoEfetivos = 0;
		int efetivos = 0;
		for (MatriculaCalc matricula : matriculasCalc.getAsListMatriculasCalc()) {
			// Effective is tested first, so a registration flagged both effective and agent counts
			// as effective.
			if (matricula.isEfetivo()) {
				efetivos++;
			} else if (matricula.isAgentePolitico() || matricula.isComissionado() || matricula.isConselheiro()) {
				naoEfetivos++;
			} else {
				// Any registration that is neither effective nor agent, commissioned or councillor
				// fails at once, before the counts are checked.
				throw new ExceptionBusiness("Combinação de matrículas [" + matriculasCalc.getCombinacaoMatriculasAsString()
						+ "] não suportada: só são aceitos efetivos com um agente político, comissionado ou conselheiro.");
			}
		}
		// Example: an agent with three effectives fails on efetivos > 2, and two effectives with
		// no agent fail on naoEfetivos != 1.
		if (naoEfetivos != 1 || efetivos > 2) {
			throw new ExceptionBusiness("Combinação de matrículas [" + matriculasCalc.getCombinacaoMatriculasAsString()
					+ "] não suportada: deve haver um agente político, comissionado ou conselheiro e até dois efetivos.");
		}
	}
}
