package es.solbetra.business.calculo.function.fgts.vlbasefgts;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.Parametros;

import java.util.List;

public class VlBaseFgtsFactory {
	public SrhVlBaseFgtsFunction instanciar(Contexto contexto, Parametros parametros, List<MatriculaCalc> matriculas) {
		throw new UnsupportedOperationException("GAP");
	}
}
