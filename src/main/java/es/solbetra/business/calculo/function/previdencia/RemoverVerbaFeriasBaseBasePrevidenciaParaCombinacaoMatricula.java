package es.solbetra.business.calculo.function.previdencia;

import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.model.SrhVerbaModel;

import java.util.List;

public class RemoverVerbaFeriasBaseBasePrevidenciaParaCombinacaoMatricula {
	public List<SrhVerbaModel> removerUmTercoFeriasParaCombinacaoMatricula(List<SrhVerbaModel> verbas, List<MatriculaCalc> matriculas) {
		throw new UnsupportedOperationException("GAP");
	}
}
