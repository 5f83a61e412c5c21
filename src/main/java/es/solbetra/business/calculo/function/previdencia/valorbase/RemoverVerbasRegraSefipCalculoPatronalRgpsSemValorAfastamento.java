package es.solbetra.business.calculo.function.previdencia.valorbase;

import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.model.SrhVerbaModel;
import java.util.List;

public class RemoverVerbasRegraSefipCalculoPatronalRgpsSemValorAfastamento {
	public List<SrhVerbaModel> removerVerbasRegraSefip(Object valor1, Object valor2, List list, MatriculaCalc matriculaCalc) {
		throw new UnsupportedOperationException("GAP");
	}
}
