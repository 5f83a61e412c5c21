package es.solbetra.business.calculo.decimo.segundaparcela;

import es.solbetra.business.calculo.ExecucaoCalculo;
import es.solbetra.business.calculo.ResultadoExecucaoCalculo;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;

public class ExecucaoCalculoSegParDecimoMatricula implements ExecucaoCalculo {
	public ExecucaoCalculoSegParDecimoMatricula(Contexto contexto, MatriculaCalc matriculaCalc) {
		throw new UnsupportedOperationException("GAP");
	}

	public ResultadoExecucaoCalculo calcular() {
		throw new UnsupportedOperationException("GAP");
	}
}
