package es.solbetra.business.calculo.function.fgts;

import es.solbetra.business.calculo.function.bean.MatriculaCalc;

public class VerificadorFgtsHabilitado {
	public boolean habilitado(MatriculaCalc matriculaCalc) {
		throw new UnsupportedOperationException("GAP");
	}

	public String mensagemDesabilitado(MatriculaCalc matriculaCalc) {
		throw new UnsupportedOperationException("GAP");
	}
}
