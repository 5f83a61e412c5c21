package es.solbetra.business.calculo.function.pessoa.pessoafisica;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.util.Parametros;
import java.util.List;

public class SrhIdadeValidaNaCompetenciaFunction {
	public SrhIdadeValidaNaCompetenciaFunction(Contexto contexto, Parametros parametros, List list) {
		throw new UnsupportedOperationException("GAP");
	}
}
