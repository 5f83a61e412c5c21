package es.solbetra.business.calculo.util;

import java.util.List;

public class MatriculasAsString {
	private Object matriculasAsString;

	public MatriculasAsString(List list) {
		throw new UnsupportedOperationException("GAP");
	}

	public Object getMatriculasAsString() {
		return matriculasAsString;
	}
}
