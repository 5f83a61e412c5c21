package es.solbetra.business.calculo.function;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;

import java.util.List;

public class ValidarSeExisteEfetivoVinculadoCombinacaoMatricula {
	public boolean isAgentePoliticoComissionadoConselheiroSemVinculoComEfetivoESemRemunueracaoEfetivo(List<MatriculaCalc> matriculas, Contexto contexto) {
		throw new UnsupportedOperationException("GAP");
	}
}
