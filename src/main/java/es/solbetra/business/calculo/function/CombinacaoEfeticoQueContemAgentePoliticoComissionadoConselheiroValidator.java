package es.solbetra.business.calculo.function;

import java.util.List;

public class CombinacaoEfeticoQueContemAgentePoliticoComissionadoConselheiroValidator {
	public void validar(List list) {
		throw new UnsupportedOperationException("GAP");
	}
}
