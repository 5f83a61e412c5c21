package es.solbetra.business.calculo.util;

import es.solbetra.business.calculo.bean.ResumoCalculo;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.model.SrhVerbaModel;

import java.util.List;

public class CalculaVerbasIncidentes {
	private ResumoCalculo rc;

	public CalculaVerbasIncidentes(int recuoBase) {
		this.rc = new ResumoCalculo(recuoBase);
	}

	public ResumoCalculo getRc() {
		return rc;
	}

	public List<VerbaCalculada> calcular(List<SrhVerbaModel> verbas, Contexto contexto, List<MatriculaCalc> matriculas, List<MatriculaCalc> matriculasVerbas) {
		throw new UnsupportedOperationException("GAP");
	}
}
