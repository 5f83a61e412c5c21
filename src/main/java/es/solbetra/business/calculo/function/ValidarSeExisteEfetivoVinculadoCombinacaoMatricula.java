package es.solbetra.business.calculo.function;

import java.util.List;

public class ValidarSeExisteEfetivoVinculadoCombinacaoMatricula {
	public boolean isAgentePoliticoComissionadoConselheiroSemVinculoComEfetivoESemRemunueracaoEfetivo(List list, Object valor) {
		throw new UnsupportedOperationException("GAP");
	}
}
