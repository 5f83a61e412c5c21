package es.solbetra.business.calculo.mensal;

import es.solbetra.business.calculo.ExecucaoCalculo;
import es.solbetra.business.calculo.ResultadoExecucaoCalculo;

public class ExecucaoCalculoMensalMatricula implements ExecucaoCalculo {
	public ResultadoExecucaoCalculo calcular() {
		throw new UnsupportedOperationException("GAP");
	}
}
