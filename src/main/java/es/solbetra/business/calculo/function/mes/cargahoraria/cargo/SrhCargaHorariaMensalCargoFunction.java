/*
 * Returns the monthly workload of the position held by the first registration, with the lookup
 * done by DiasCompetencia, and writes the value to the trace.
 */
package es.solbetra.business.calculo.function.mes.cargahoraria.cargo;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;

import java.math.BigDecimal;
import java.util.List;
import es.solbetra.business.calculo.function.mes.DiasCompetencia;

public class SrhCargaHorariaMensalCargoFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "CargaHorariaMensalCargo";

	private List<MatriculaCalc> matriculas;

	public SrhCargaHorariaMensalCargoFunction(Contexto contexto, List<MatriculaCalc> matriculas) {
		super(NOME_FUNCTION, contexto);
		this.matriculas = matriculas;
	}

	@Override
	public BigDecimal calcular() {
		rc.appendRecuo();
		// The first element of the list is used, so an empty list throws
		// IndexOutOfBoundsException. With no position or no workload the result is 0.
		bigDecimal = DiasCompetencia.cargaHorariaMensalCargo(getContexto(), matriculas.get(0));
		rc.append("Carga horária mensal do cargo: " + bigDecimal);
		return bigDecimal;
	}
}
