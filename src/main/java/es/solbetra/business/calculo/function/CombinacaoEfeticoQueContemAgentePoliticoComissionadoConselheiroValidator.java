package es.solbetra.business.calculo.function;

import java.util.List;

public class CombinacaoEfeticoQueContemAgentePoliticoComissionadoConselheiroValidator {
	/**
	 * Aceita matrículas (MatriculaCalc) ou pessoas públicas, como MatriculasCalc.
	 */
	public void validar(List<?> matriculas) {
		throw new UnsupportedOperationException("GAP");
	}
}
