package es.solbetra.business.calculo.decimo.segundaparcela;

import es.solbetra.business.calculo.ExecucaoCalculo;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;

public class ExecucaoCalculoSegParDecimoACE extends ExecucaoCalculo {
	public ExecucaoCalculoSegParDecimoACE(Contexto contexto, MatriculaCalc matriculaCalc1, MatriculaCalc matriculaCalc2) {
		throw new UnsupportedOperationException("GAP");
	}
}
