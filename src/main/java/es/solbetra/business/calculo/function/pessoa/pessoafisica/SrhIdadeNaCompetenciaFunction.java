package es.solbetra.business.calculo.function.pessoa.pessoafisica;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.util.Parametros;
import java.util.List;

public class SrhIdadeNaCompetenciaFunction {
	public SrhIdadeNaCompetenciaFunction(Contexto contexto, Parametros parametros, List list) {
		throw new UnsupportedOperationException("GAP");
	}
}
