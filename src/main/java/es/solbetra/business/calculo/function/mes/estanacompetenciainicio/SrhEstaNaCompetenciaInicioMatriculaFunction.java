/*
 * Returns 1 when the calculation competência is the first month of the year for at least one of
 * the given matrículas, and 0 otherwise. It also logs SIM or NAO in the report.
 */
package es.solbetra.business.calculo.function.mes.estanacompetenciainicio;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;

import java.math.BigDecimal;
import java.util.List;
import es.brucutu.utils.TreatDate;
import es.solbetra.model.SrhCompetenciaModel;
import java.util.Date;

public class SrhEstaNaCompetenciaInicioMatriculaFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "CompetenciaInicioAno";

	private List<MatriculaCalc> matriculas;

	public SrhEstaNaCompetenciaInicioMatriculaFunction(Contexto contexto, List<MatriculaCalc> matriculas) {
		super(NOME_FUNCTION, contexto);
		this.matriculas = matriculas;
	}

	@Override
	public BigDecimal calcular() {
		// 1 quando a competência do cálculo é a primeira do ano para a matrícula: janeiro ou, para quem
		// entrou em exercício no ano, o mês do exercício
		rc.appendRecuo();
		SrhCompetenciaModel competencia = getContexto().getCompetenciaCalculo();
		bigDecimal = BigDecimal.ZERO;
		for (MatriculaCalc matricula : matriculas) {
			Date dataInicio = matricula.getPessoaPublica().getDataInicio();
			// Only a start date in the competência's own year moves the first month away from
			// January. A null start date, or one from another year, keeps mesInicio at 1.
			boolean exercicioNoAno = dataInicio != null && TreatDate.getYear(dataInicio).equals(competencia.getNrAnoCompetencia());
			int mesInicio = exercicioNoAno ? TreatDate.getMonth(dataInicio) : 1;
			// One match is enough to set 1, and later matrículas cannot reset it. An empty list
			// leaves the result at 0.
			if (competencia.getNrMesCompetencia().intValue() == mesInicio) {
				bigDecimal = BigDecimal.ONE;
			}
		}
		rc.append("Primeira competência do ano: " + (bigDecimal.signum() > 0 ? "SIM" : "NAO"));
		return bigDecimal;
	}
}
