package es.solbetra.business.calculo.function.previdencia;

import es.solbetra.business.calculo.bean.ResumoCalculo;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.util.VerbaCalculada;
import es.solbetra.model.SrhVerbaModel;

import java.util.List;

public class SrhTratarVerbasLicencaMesUtil {
	private Contexto contexto;
	private ResumoCalculo rc;

	public SrhTratarVerbasLicencaMesUtil(Contexto contexto, ResumoCalculo rc) {
		this.contexto = contexto;
		this.rc = rc;
	}

	public List<SrhVerbaModel> recuperarVerbasLicencaMesParaRecalcular(List<SrhVerbaModel> verbas) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhVerbaModel> recuperarVerbasLicencaAno(List<SrhVerbaModel> verbas) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<VerbaCalculada> recalculaVerbasLicencaMes(List<SrhVerbaModel> verbas, List<MatriculaCalc> matriculas) {
		throw new UnsupportedOperationException("GAP");
	}
}
