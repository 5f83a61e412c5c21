/*
 * Counts worked months from January up to a resolved competência for each matrícula. It returns
 * the largest count as a BigDecimal and logs each matrícula's figure.
 */
package es.solbetra.business.calculo.function.mes.mesestrabalhadosatecompetencia;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.mes.DiasCompetencia;
import es.solbetra.business.calculo.function.util.Parametros;
import es.solbetra.model.SrhCompetenciaModel;
import java.math.BigDecimal;
import java.util.List;

/**
 * Meses trabalhados no ano, de janeiro até a competência (informada ou a do cálculo), contando
 * como mês inteiro o de 15 dias trabalhados ou mais.
 */
public class SrhMesesTrabalhadosAteCompetenciaFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "MesesTrabalhadosAteCompetencia";

	private Parametros parametros;
	private List<MatriculaCalc> matriculas;

	public SrhMesesTrabalhadosAteCompetenciaFunction(Contexto contexto, Parametros parametros, List<MatriculaCalc> matriculas) {
		super(NOME_FUNCTION, contexto);
		this.parametros = parametros;
		this.matriculas = matriculas;
	}

	@Override
	public BigDecimal calcular() {
		rc.appendRecuo();
		// obterCompetencia picks the competência from the parameters, and both its year and its
		// month bound the range below.
		SrhCompetenciaModel competencia = obterCompetencia(parametros);
		int meses = 0;
		for (MatriculaCalc matricula : matriculas) {
			// For a competência of 6/2024 this asks DiasCompetencia for months 1 to 6 of 2024.
			int mesesMatricula = DiasCompetencia.mesesTrabalhados(getContexto(), matricula, competencia.getNrAnoCompetencia(), 1, competencia.getNrMesCompetencia());
			rc.append("Matrícula " + matricula.getPessoaPublica().getMatricula() + ": " + mesesMatricula + " meses trabalhados até "
					+ competencia.getNrMesCompetencia() + "/" + competencia.getNrAnoCompetencia());
			// Because the maximum is kept, two matrículas with 3 and 5 months return 5, not 8. An
			// empty list returns 0.
			meses = Math.max(meses, mesesMatricula);
		}
		bigDecimal = new BigDecimal(meses);
		return bigDecimal;
	}
}
