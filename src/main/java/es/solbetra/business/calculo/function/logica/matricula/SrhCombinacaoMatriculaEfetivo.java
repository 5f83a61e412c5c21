package es.solbetra.business.calculo.function.logica.matricula;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.util.Parametros;
import java.util.List;

public class SrhCombinacaoMatriculaEfetivo {
	public SrhCombinacaoMatriculaEfetivo(Contexto contexto, List list, Parametros parametros) {
		throw new UnsupportedOperationException("GAP");
	}
}
