package es.solbetra.business.calculo.function.matricula.calculacomplsalariominimo;

import es.solbetra.business.calculo.function.bean.Contexto;
import java.util.List;

public class SrhMatriculaCalculaComplSalarioMinimoMatriculaFunction {
	public SrhMatriculaCalculaComplSalarioMinimoMatriculaFunction(Contexto contexto, List list) {
		throw new UnsupportedOperationException("GAP");
	}
}
