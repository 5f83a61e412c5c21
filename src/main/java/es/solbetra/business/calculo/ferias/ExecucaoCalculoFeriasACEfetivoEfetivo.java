package es.solbetra.business.calculo.ferias;

import es.solbetra.business.calculo.ExecucaoCalculo;
import es.solbetra.business.calculo.ResultadoExecucaoCalculo;

public class ExecucaoCalculoFeriasACEfetivoEfetivo implements ExecucaoCalculo {
	public ResultadoExecucaoCalculo calcular() {
		throw new UnsupportedOperationException("GAP");
	}
}
