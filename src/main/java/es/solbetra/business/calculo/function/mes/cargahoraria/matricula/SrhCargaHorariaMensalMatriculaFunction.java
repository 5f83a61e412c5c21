package es.solbetra.business.calculo.function.mes.cargahoraria.matricula;

import es.solbetra.business.calculo.function.bean.Contexto;
import java.util.List;

public class SrhCargaHorariaMensalMatriculaFunction {
	public SrhCargaHorariaMensalMatriculaFunction(Contexto contexto, List list) {
		throw new UnsupportedOperationException("GAP");
	}
}
