package es.solbetra.business.calculo.decimo.segundaparcela;

import es.solbetra.business.calculo.ExecucaoCalculo;
import es.solbetra.business.calculo.ResultadoExecucaoCalculo;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;

public class ExecucaoCalculoSegParDecimoACE implements ExecucaoCalculo {
	public ExecucaoCalculoSegParDecimoACE(Contexto contexto, MatriculaCalc matriculaCalc1, MatriculaCalc matriculaCalc2) {
		throw new UnsupportedOperationException("GAP");
	}

	public ResultadoExecucaoCalculo calcular() {
		throw new UnsupportedOperationException("GAP");
	}
}
