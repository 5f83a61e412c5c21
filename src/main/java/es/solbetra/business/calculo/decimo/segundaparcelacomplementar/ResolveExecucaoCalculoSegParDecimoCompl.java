package es.solbetra.business.calculo.decimo.segundaparcelacomplementar;

import es.solbetra.business.calculo.ExecucaoCalculo;
import es.solbetra.business.calculo.bean.VerbasCalculo;
import es.solbetra.business.calculo.function.bean.Contexto;
import java.util.List;

public class ResolveExecucaoCalculoSegParDecimoCompl {
	public List<ExecucaoCalculo> instanciarCalculo(List list) {
		throw new UnsupportedOperationException("GAP");
	}

	public ResolveExecucaoCalculoSegParDecimoCompl(Contexto contexto, VerbasCalculo verbasCalculo) {
		throw new UnsupportedOperationException("GAP");
	}
}
