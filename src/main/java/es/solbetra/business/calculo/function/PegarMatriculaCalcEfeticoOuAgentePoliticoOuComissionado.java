package es.solbetra.business.calculo.function;

import es.solbetra.business.calculo.function.bean.MatriculaCalc;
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

	public PegarMatriculaCalcEfeticoOuAgentePoliticoOuComissionado(List<MatriculaCalc> matriculas) {
		throw new UnsupportedOperationException("GAP");
	}
}
