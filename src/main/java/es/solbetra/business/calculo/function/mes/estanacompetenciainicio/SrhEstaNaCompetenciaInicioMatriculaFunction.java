package es.solbetra.business.calculo.function.mes.estanacompetenciainicio;

import es.solbetra.business.calculo.function.bean.Contexto;
import java.util.List;

public class SrhEstaNaCompetenciaInicioMatriculaFunction {
	public SrhEstaNaCompetenciaInicioMatriculaFunction(Contexto contexto, List list) {
		throw new UnsupportedOperationException("GAP");
	}
}
