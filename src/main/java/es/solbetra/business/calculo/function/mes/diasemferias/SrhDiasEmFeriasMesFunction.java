/*
 * Counts vacation days inside the chosen month for each enrolment through
 * DiasCompetencia.diasFerias, optionally limited to given calculation types, and returns the
 * largest count.
 */
package es.solbetra.business.calculo.function.mes.diasemferias;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.mes.DiasCompetencia;
import es.solbetra.business.calculo.function.util.Parametro;
import es.solbetra.business.calculo.function.util.Parametros;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.types.ferias.TpCalculoFeriasType;
import java.math.BigDecimal;
import java.util.List;

/**
 * Dias de gozo de férias no mês (informado ou o do cálculo), opcionalmente só das férias dos tipos
 * de cálculo informados (TA;TM;FA;FM).
 */
public class SrhDiasEmFeriasMesFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "DiasEmFeriasMes";

	private Parametros parametros;
	private List<MatriculaCalc> matriculas;

	public SrhDiasEmFeriasMesFunction(Contexto contexto, Parametros parametros, List<MatriculaCalc> matriculas) {
		super(NOME_FUNCTION, contexto);
		this.parametros = parametros;
		this.matriculas = matriculas;
	}

	@Override
	public BigDecimal calcular() {
		rc.appendRecuo();
		SrhCompetenciaModel competencia = obterCompetencia(parametros);
		Parametro tiposParametro = parametro(parametros, TpParamFuncaoCalculoType.TIPOSCALCULOSFERIAS);
		// When TIPOSCALCULOSFERIAS is absent, null is passed on as the type list.
		List<TpCalculoFeriasType> tipos = tiposParametro == null ? null : tiposParametro.getAsListTpCalculoFeriasType();
		int dias = 0;
		for (MatriculaCalc matricula : matriculas) {
			// The final false differs from SrhDiasRemuneracaoBasicaMesFunction, which passes true
			// in the same call.
			int diasMatricula = DiasCompetencia.diasFerias(getContexto(), matricula, competencia, tipos, false);
			rc.append("Matrícula " + matricula.getPessoaPublica().getMatricula() + ": " + diasMatricula + " dias em férias");
			// This keeps the maximum, not the sum: enrolments with 10 and 15 vacation days give
			// 15, and an empty list gives 0.
			dias = Math.max(dias, diasMatricula);
		}
		bigDecimal = new BigDecimal(dias);
		return bigDecimal;
	}
}
