/*
 * Subtracts vacation days from the days worked in the chosen month for each enrolment, then
 * returns the largest remainder and stores it as the reference.
 */
package es.solbetra.business.calculo.function.mes.diasremuneracaobasicames;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.mes.DiasCompetencia;
import es.solbetra.business.calculo.function.util.Parametros;
import es.solbetra.model.SrhCompetenciaModel;
import java.math.BigDecimal;
import java.util.List;

/**
 * Dias do mês (informado ou o do cálculo) pagos como remuneração básica: os dias trabalhados numa
 * verba fixa, sem os dias de gozo das férias cujo gozo não é pago na remuneração básica.
 */
public class SrhDiasRemuneracaoBasicaMesFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "DiasRemuneracaoBasicaMes";

	private Parametros parametros;
	private List<MatriculaCalc> matriculas;

	public SrhDiasRemuneracaoBasicaMesFunction(Contexto contexto, Parametros parametros, List<MatriculaCalc> matriculas) {
		super(NOME_FUNCTION, contexto);
		this.parametros = parametros;
		this.matriculas = matriculas;
	}

	@Override
	public BigDecimal calcular() {
		rc.appendRecuo();
		SrhCompetenciaModel competencia = obterCompetencia(parametros);
		int dias = 0;
		for (MatriculaCalc matricula : matriculas) {
			// true is the verbaFixa flag of diasTrabalhados, the same flag
			// SrhDiasTrabalhadosMesFunction carries.
			int diasTrabalhados = DiasCompetencia.diasTrabalhados(getContexto(), matricula, competencia, true);
			int diasFerias = DiasCompetencia.diasFerias(getContexto(), matricula, competencia, null, true);
			// The result is clamped at zero: 22 worked minus 10 vacation gives 12, while 5 worked
			// minus 10 vacation gives 0, not -5.
			int diasMatricula = Math.max(0, diasTrabalhados - diasFerias);
			rc.append("Matrícula " + matricula.getPessoaPublica().getMatricula() + ": " + diasTrabalhados + " dias trabalhados - " + diasFerias
					+ " dias de férias = " + diasMatricula);
			// The largest remainder across enrolments is kept; an empty list gives 0.
			dias = Math.max(dias, diasMatricula);
		}
		bigDecimal = new BigDecimal(dias);
		setReferencia(String.valueOf(dias));
		return bigDecimal;
	}
}
