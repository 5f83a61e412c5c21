package es.solbetra.business.calculo.function.previdencia.valorbase;

import es.solbetra.business.calculo.bean.ResumoCalculo;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.model.SrhVerbaModel;

import java.util.List;

public class RemoverVerbasRegraSefipCalculoPatronalRgpsSemValorAfastamento {
	public List<SrhVerbaModel> removerVerbasRegraSefip(Contexto contexto, ResumoCalculo rc, List<SrhVerbaModel> verbas, MatriculaCalc matricula) {
		throw new UnsupportedOperationException("GAP");
	}
}
