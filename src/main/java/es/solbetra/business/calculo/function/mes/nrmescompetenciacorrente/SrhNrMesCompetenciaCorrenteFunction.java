package es.solbetra.business.calculo.function.mes.nrmescompetenciacorrente;

import es.solbetra.business.calculo.function.bean.Contexto;

public class SrhNrMesCompetenciaCorrenteFunction {
	public SrhNrMesCompetenciaCorrenteFunction(Contexto contexto) {
		throw new UnsupportedOperationException("GAP");
	}
}
