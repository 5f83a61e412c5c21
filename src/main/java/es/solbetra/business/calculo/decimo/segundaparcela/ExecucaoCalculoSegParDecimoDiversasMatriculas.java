package es.solbetra.business.calculo.decimo.segundaparcela;

import es.solbetra.business.calculo.ExecucaoCalculo;
import es.solbetra.business.calculo.ResultadoExecucaoCalculo;
import es.solbetra.business.calculo.function.bean.Contexto;
import java.util.List;

public class ExecucaoCalculoSegParDecimoDiversasMatriculas implements ExecucaoCalculo {
	public ExecucaoCalculoSegParDecimoDiversasMatriculas(Contexto contexto, List list) {
		throw new UnsupportedOperationException("GAP");
	}

	public ResultadoExecucaoCalculo calcular() {
		throw new UnsupportedOperationException("GAP");
	}
}
