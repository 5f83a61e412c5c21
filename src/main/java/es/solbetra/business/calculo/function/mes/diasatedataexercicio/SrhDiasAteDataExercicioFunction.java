/*
 * Scans every enrolment for an exercise start inside the chosen month and returns the largest
 * number of days before it.
 */
package es.solbetra.business.calculo.function.mes.diasatedataexercicio;

import es.brucutu.utils.TreatDate;
import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.Parametros;
import es.solbetra.model.SrhCompetenciaModel;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Dias do mês (informado ou o do cálculo) anteriores à data de exercício da matrícula; zero quando
 * o exercício não começou no mês.
 */
public class SrhDiasAteDataExercicioFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "DiasAteDataExercicio";

	private Parametros parametros;
	private List<MatriculaCalc> matriculas;

	public SrhDiasAteDataExercicioFunction(Contexto contexto, Parametros parametros, List<MatriculaCalc> matriculas) {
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
			Date dataExercicio = matricula.getPessoaPublica().getDtExercicio();
			// Only an exercise date in the same month and year counts; a null date, or one in
			// another month, leaves the enrolment out.
			if (dataExercicio != null && TreatDate.getMonth(dataExercicio).equals(competencia.getNrMesCompetencia())
					&& TreatDate.getYear(dataExercicio).equals(competencia.getNrAnoCompetencia())) {
				// The count is the day of month minus one: exercise on day 10 gives 9 days, and on
				// day 1 gives 0. Across enrolments the largest wins.
				dias = Math.max(dias, TreatDate.getDayOfMonth(dataExercicio) - 1);
				rc.append("Matrícula " + matricula.getPessoaPublica().getMatricula() + ": exercício em " + TreatDate.formatar(dataExercicio));
			}
		}
		// With no matching enrolment, the result is 0.
		bigDecimal = new BigDecimal(dias);
		return bigDecimal;
	}
}
