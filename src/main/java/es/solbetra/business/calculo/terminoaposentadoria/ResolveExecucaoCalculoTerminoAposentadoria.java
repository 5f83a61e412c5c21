package es.solbetra.business.calculo.terminoaposentadoria;

import es.solbetra.business.calculo.ExecucaoCalculo;
import es.solbetra.business.calculo.bean.VerbasCalculo;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.model.lancamento.SrhTerminoAposentadoriaModel;

public class ResolveExecucaoCalculoTerminoAposentadoria {
	public ExecucaoCalculo instanciarCalculo(SrhTerminoAposentadoriaModel srhTerminoAposentadoriaModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public ResolveExecucaoCalculoTerminoAposentadoria(Contexto contexto, VerbasCalculo verbasCalculo) {
		throw new UnsupportedOperationException("GAP");
	}
}
