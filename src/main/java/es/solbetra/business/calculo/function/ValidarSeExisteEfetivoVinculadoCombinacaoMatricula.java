package es.solbetra.business.calculo.function;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;

import java.util.List;

/**
 * Reconhece a combinação em que o agente político, comissionado ou conselheiro não tem vínculo
 * de efetivo (nem remuneração de efetivo informada nem acúmulo com matrícula nomeada) e os
 * efetivos da combinação passam toda a competência em licença sem vencimento: a combinação é
 * então calculada como uma matrícula só.
 */
public class ValidarSeExisteEfetivoVinculadoCombinacaoMatricula {
	public boolean isAgentePoliticoComissionadoConselheiroSemVinculoComEfetivoESemRemunueracaoEfetivo(List<MatriculaCalc> matriculas, Contexto contexto) {
		// A null list or a single matricula is not a combination.
		if (matriculas == null || matriculas.size() < 2) {
			return false;
		}
		PegarMatriculaCalcEfeticoOuAgentePoliticoOuComissionado ace = new PegarMatriculaCalcEfeticoOuAgentePoliticoOuComissionado(matriculas);
		MatriculaCalc ac = ace.getAgentePoliticoOuComissionadoOuConselheiro();
		// No agent, comissionado or conselheiro, or one that has a linked efetivo, is not this
		// case.
		if (ac == null || ac.getPessoaPublica().isExisteEfetivoVinculado()) {
			return false;
		}
		// Every efetivo must be on leave without pay for all days of the competence. With no
		// efetivo in the combination, the loop passes and the result is true.
		for (MatriculaCalc efetivo : ace.getEfetivos()) {
			if (!contexto.getAfastamentos().isTodosDiasDaCompetenciaSaoLicencaSemVencimento(efetivo.getPessoaPublica().getIdPessoaPublica(),
					contexto.getCompetenciaCalculo())) {
				return false;
			}
		}
		return true;
	}
}
