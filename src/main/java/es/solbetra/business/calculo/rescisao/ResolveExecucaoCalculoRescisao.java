package es.solbetra.business.calculo.rescisao;

import es.solbetra.business.calculo.ExecucaoCalculo;
import es.solbetra.business.calculo.bean.VerbasCalculo;
import es.solbetra.business.calculo.function.bean.Contexto;
import java.util.List;

public class ResolveExecucaoCalculoRescisao {
	public List<ExecucaoCalculo> instanciarCalculo(List list) {
		throw new UnsupportedOperationException("GAP");
	}

	public ResolveExecucaoCalculoRescisao(Contexto contexto, VerbasCalculo verbasCalculo, Object valor) {
		throw new UnsupportedOperationException("GAP");
	}
}
