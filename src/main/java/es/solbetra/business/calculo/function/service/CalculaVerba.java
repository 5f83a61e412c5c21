package es.solbetra.business.calculo.function.service;

import es.solbetra.business.calculo.bean.ResumoCalculo;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.util.VerbaCalculada;
import es.solbetra.model.SrhVerbaModel;

import java.util.List;

public class CalculaVerba {
	private ResumoCalculo rc;

	public CalculaVerba(int recuoBase) {
		this.rc = new ResumoCalculo(recuoBase);
	}

	public VerbaCalculada calcularVerba(SrhVerbaModel verba, Contexto contexto, List<MatriculaCalc> matriculas, List<MatriculaCalc> matriculasVerbas) {
		throw new UnsupportedOperationException("GAP");
	}

	public ResumoCalculo getRc() {
		return rc;
	}
}
