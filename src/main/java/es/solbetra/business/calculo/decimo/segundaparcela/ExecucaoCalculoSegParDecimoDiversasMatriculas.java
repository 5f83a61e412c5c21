package es.solbetra.business.calculo.decimo.segundaparcela;

import es.solbetra.business.calculo.ExecucaoCalculo;
import es.solbetra.business.calculo.function.bean.Contexto;
import java.util.List;

public class ExecucaoCalculoSegParDecimoDiversasMatriculas extends ExecucaoCalculo {
	public ExecucaoCalculoSegParDecimoDiversasMatriculas(Contexto contexto, List list) {
		throw new UnsupportedOperationException("GAP");
	}
}
