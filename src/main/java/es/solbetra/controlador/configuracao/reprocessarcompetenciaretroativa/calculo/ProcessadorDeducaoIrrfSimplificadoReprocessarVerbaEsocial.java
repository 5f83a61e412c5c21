package es.solbetra.controlador.configuracao.reprocessarcompetenciaretroativa.calculo;

import es.solbetra.controlador.configuracao.reprocessarcompetenciaretroativa.util.RecalculoRetroativoCriarItemCalculo;
import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.model.calculo.SrhItemCalculoModel;
import java.util.Collection;
import java.util.List;

public class ProcessadorDeducaoIrrfSimplificadoReprocessarVerbaEsocial {
	public Collection<? extends SrhItemCalculoModel> processar(List list1, SrhCalculoModel srhCalculoModel, List list2) {
		throw new UnsupportedOperationException("GAP");
	}

	public ProcessadorDeducaoIrrfSimplificadoReprocessarVerbaEsocial(RecalculoRetroativoCriarItemCalculo recalculoRetroativoCriarItemCalculo) {
		throw new UnsupportedOperationException("GAP");
	}
}
