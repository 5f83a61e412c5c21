/*
 * Finds the gozo days of férias falling in one competência, given or taken from the calculation,
 * and returns the largest count among the matrículas rather than their sum.
 */
package es.solbetra.business.calculo.function.ferias.diasperiodogozo;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.Parametros;

import java.math.BigDecimal;
import java.util.List;
import es.solbetra.business.calculo.function.mes.DiasCompetencia;
import es.solbetra.model.SrhCompetenciaModel;

public class SrhFeriasQuantidadeDiasPeriodoGozoCompetenciaFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "FeriasQuantidadeDiasPeriodoGozoCompetencia";

	private Parametros parametros;
	private List<MatriculaCalc> matriculas;

	public SrhFeriasQuantidadeDiasPeriodoGozoCompetenciaFunction(Contexto contexto, Parametros parametros, List<MatriculaCalc> matriculas) {
		super(NOME_FUNCTION, contexto);
		this.parametros = parametros;
		this.matriculas = matriculas;
	}

	@Override
	public BigDecimal calcular() {
		// dias dos períodos de gozo de férias que caem na competência (informada ou a do cálculo)
		rc.appendRecuo();
		SrhCompetenciaModel competencia = obterCompetencia(parametros);
		int dias = 0;
		for (MatriculaCalc matricula : matriculas) {
			// Taking the maximum means matrículas with 10 and 15 days yield 15, not 25; with no
			// matrículas the result is 0.
			dias = Math.max(dias, DiasCompetencia.diasFerias(getContexto(), matricula, competencia, null, false));
		}
		// The previous bigDecimal value is replaced, not added to.
		bigDecimal = new BigDecimal(dias);
		rc.append("Dias de gozo em " + competencia.getNrMesCompetencia() + "/" + competencia.getNrAnoCompetencia() + ": " + dias);
		return bigDecimal;
	}
}
