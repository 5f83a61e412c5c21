package es.solbetra.business.calculo.decimo.segundaparcela;

import es.solbetra.business.calculo.ExecucaoCalculo;
import es.solbetra.business.calculo.ResultadoExecucaoCalculo;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import java.util.List;

public class ExecucaoCalculoSegParDecimoACEfetivoEfetivo implements ExecucaoCalculo {
	public ExecucaoCalculoSegParDecimoACEfetivoEfetivo(Contexto contexto, MatriculaCalc matriculaCalc, List list) {
		throw new UnsupportedOperationException("GAP");
	}

	public ResultadoExecucaoCalculo calcular() {
		throw new UnsupportedOperationException("GAP");
	}
}
