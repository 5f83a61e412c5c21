package es.solbetra.business.calculo.function.previdencia.vltetoinativo;

import es.solbetra.business.calculo.function.bean.MatriculaCalc;

public class SrhVlTetoInativoPrevidenciaFunctionFactory {
	public SrhVlTetoInativoPrevidenciaFunctionFactory(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public SrhVlTetoInativoPrevidenciaFunction instanciar(MatriculaCalc matriculaCalc) {
		throw new UnsupportedOperationException("GAP");
	}
}
