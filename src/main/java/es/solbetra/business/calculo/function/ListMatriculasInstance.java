package es.solbetra.business.calculo.function;

import es.solbetra.business.calculo.function.bean.MatriculaCalc;

public class ListMatriculasInstance {
	public Object comMatricula(MatriculaCalc matriculaCalc) {
		throw new UnsupportedOperationException("GAP");
	}
}
