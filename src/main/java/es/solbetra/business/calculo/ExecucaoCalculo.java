package es.solbetra.business.calculo;

import es.model.sgpm.model.EntidadeModel;
import es.solbetra.business.calculo.ferias.ExecucaoCalculoFeriasMatricula;

public class ExecucaoCalculo extends ExecucaoCalculoFeriasMatricula {
	public ResultadoExecucaoCalculo calcular() {
		throw new UnsupportedOperationException("GAP");
	}

	public Object getDataCancelamento() {
		throw new UnsupportedOperationException("GAP");
	}

	public EntidadeModel getEntidade() {
		throw new UnsupportedOperationException("GAP");
	}
}
