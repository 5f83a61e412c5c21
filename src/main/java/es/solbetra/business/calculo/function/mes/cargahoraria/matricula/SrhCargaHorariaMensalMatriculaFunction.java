/*
 * Returns the monthly workload of the first registration, with the lookup done by DiasCompetencia,
 * and writes the value to the trace.
 */
package es.solbetra.business.calculo.function.mes.cargahoraria.matricula;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;

import java.math.BigDecimal;
import java.util.List;
import es.solbetra.business.calculo.function.mes.DiasCompetencia;

public class SrhCargaHorariaMensalMatriculaFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "CargaHorariaMensalMatricula";

	private List<MatriculaCalc> matriculas;

	public SrhCargaHorariaMensalMatriculaFunction(Contexto contexto, List<MatriculaCalc> matriculas) {
		super(NOME_FUNCTION, contexto);
		this.matriculas = matriculas;
	}

	@Override
	public BigDecimal calcular() {
		rc.appendRecuo();
		// This falls back to the position's workload when the registration has none, or when its
		// value is zero or negative. An empty list throws IndexOutOfBoundsException.
		bigDecimal = DiasCompetencia.cargaHorariaMensalMatricula(getContexto(), matriculas.get(0));
		rc.append("Carga horária mensal da matrícula: " + bigDecimal);
		return bigDecimal;
	}
}
