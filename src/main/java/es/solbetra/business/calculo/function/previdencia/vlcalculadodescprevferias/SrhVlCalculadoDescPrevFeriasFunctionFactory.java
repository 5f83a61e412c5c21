package es.solbetra.business.calculo.function.previdencia.vlcalculadodescprevferias;

import es.solbetra.business.calculo.function.bean.MatriculaCalc;

public class SrhVlCalculadoDescPrevFeriasFunctionFactory {
	public SrhVlCalculadoDescPrevFeriasFunctionFactory(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public SrhVlCalculadoDescPrevFeriasFunction instanciar(MatriculaCalc matriculaCalc) {
		throw new UnsupportedOperationException("GAP");
	}
}
