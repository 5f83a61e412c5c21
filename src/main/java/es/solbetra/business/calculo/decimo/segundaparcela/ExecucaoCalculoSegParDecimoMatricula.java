package es.solbetra.business.calculo.decimo.segundaparcela;

import es.solbetra.business.calculo.ExecucaoCalculo;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;

public class ExecucaoCalculoSegParDecimoMatricula extends ExecucaoCalculo {
	public ExecucaoCalculoSegParDecimoMatricula(Contexto contexto, MatriculaCalc matriculaCalc) {
		throw new UnsupportedOperationException("GAP");
	}
}
