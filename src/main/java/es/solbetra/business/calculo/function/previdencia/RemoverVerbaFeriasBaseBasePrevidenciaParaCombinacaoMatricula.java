package es.solbetra.business.calculo.function.previdencia;

import es.solbetra.model.SrhVerbaModel;
import java.util.List;

public class RemoverVerbaFeriasBaseBasePrevidenciaParaCombinacaoMatricula {
	public List<SrhVerbaModel> removerUmTercoFeriasParaCombinacaoMatricula(List list1, List list2) {
		throw new UnsupportedOperationException("GAP");
	}
}
