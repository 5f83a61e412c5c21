package es.solbetra.business.calculo.ferias;

import es.solbetra.business.calculo.ExecucaoCalculo;
import es.solbetra.business.calculo.ResultadoExecucaoCalculo;

public class ExecucaoCalculoFeriasDiversasMatriculas implements ExecucaoCalculo {
	public ResultadoExecucaoCalculo calcular() {
		throw new UnsupportedOperationException("GAP");
	}
}
