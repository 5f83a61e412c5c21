package es.solbetra.business.calculo.function.ferias.diasperiodogozo;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.util.Parametros;
import java.util.List;

public class SrhFeriasQuantidadeDiasPeriodoGozoCompetenciaFunction {
	public SrhFeriasQuantidadeDiasPeriodoGozoCompetenciaFunction(Contexto contexto, Parametros parametros, List list) {
		throw new UnsupportedOperationException("GAP");
	}
}
