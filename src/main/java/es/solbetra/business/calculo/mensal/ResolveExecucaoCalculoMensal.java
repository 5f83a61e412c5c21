package es.solbetra.business.calculo.mensal;

import es.solbetra.business.calculo.ExecucaoCalculo;
import es.solbetra.business.calculo.bean.VerbasCalculo;
import es.solbetra.business.calculo.function.bean.Contexto;
import java.util.List;

public class ResolveExecucaoCalculoMensal {
	public List<ExecucaoCalculo> instanciarCalculo(List list) {
		throw new UnsupportedOperationException("GAP");
	}

	public ResolveExecucaoCalculoMensal(Contexto contexto, VerbasCalculo verbasCalculo) {
		throw new UnsupportedOperationException("GAP");
	}
}
