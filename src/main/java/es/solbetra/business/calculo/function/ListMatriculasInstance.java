/*
 * Builder that collects MatriculaCalc entries through chained calls. toList returns the same
 * internal list, not a copy, so later changes to either side are shared.
 */
package es.solbetra.business.calculo.function;

import es.solbetra.business.calculo.function.bean.MatriculaCalc;

import java.util.ArrayList;
import java.util.List;

public class ListMatriculasInstance {
	private List<MatriculaCalc> matriculas = new ArrayList<MatriculaCalc>();

	/**
	 * Null and duplicate entries are added as given, with no check.
	 */
	public ListMatriculasInstance comMatricula(MatriculaCalc matriculaCalc) {
		matriculas.add(matriculaCalc);
		return this;
	}

	public ListMatriculasInstance comMatriculas(List<MatriculaCalc> matriculasCalc) {
		matriculas.addAll(matriculasCalc);
		return this;
	}

	public List<MatriculaCalc> toList() {
		return matriculas;
	}
}
