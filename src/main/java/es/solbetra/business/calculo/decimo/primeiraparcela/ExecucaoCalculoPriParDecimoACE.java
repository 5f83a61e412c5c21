package es.solbetra.business.calculo.decimo.primeiraparcela;

import es.solbetra.business.calculo.ExecucaoCalculo;
import es.solbetra.business.calculo.ResultadoExecucaoCalculo;

public class ExecucaoCalculoPriParDecimoACE implements ExecucaoCalculo {
	public ResultadoExecucaoCalculo calcular() {
		throw new UnsupportedOperationException("GAP");
	}
}
