package es.solbetra.business.calculo.function.previdencia;

import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.model.SrhVerbaModel;

import java.util.List;
import java.util.ArrayList;
import es.solbetra.business.calculo.function.bean.MatriculasCalc;

public class RemoverVerbaFeriasBaseBasePrevidenciaParaCombinacaoMatricula {
	public List<SrhVerbaModel> removerUmTercoFeriasParaCombinacaoMatricula(List<SrhVerbaModel> verbas, List<MatriculaCalc> matriculas) {
		// Na combinação de agente político, comissionado ou conselheiro com efetivo, o terço de
		// férias da remuneração do efetivo (51032) tem base própria e sai da base da combinação.
		List<SrhVerbaModel> resultado = new ArrayList<SrhVerbaModel>();
		if (verbas == null) {
			return resultado;
		}
		boolean combinacao = false;
		// A single matrícula is never a combination, so 51032 is kept for it.
		if (matriculas != null && matriculas.size() > 1) {
			MatriculasCalc matriculasCalc = new MatriculasCalc(matriculas);
			combinacao = matriculasCalc.isComissionadoEfetivo() || matriculasCalc.isAgentePoliticoEfetivo() || matriculasCalc.isComissionadoEfetivoEfetivo()
					|| matriculasCalc.isAgentePoliticoEfetivoEfetivo() || matriculasCalc.isConselheiroEfetivo();
		}
		for (SrhVerbaModel verba : verbas) {
			// Only verba 51032 is dropped. The input list is never modified, and the result is
			// always a new list, empty when the input is null.
			if (combinacao && UM_TERCO_FERIAS_REMUNERACAO_EFETIVO.equals(verba.getNrVerba())) {
				continue;
			}
			resultado.add(verba);
		}
		return resultado;
	}

	private static final Integer UM_TERCO_FERIAS_REMUNERACAO_EFETIVO = 51032;
}
