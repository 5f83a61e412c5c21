/*
 * Returns the highest number of months worked in one year across the given matrículas. The year is
 * the ANO parameter or, when that is null, the year of the calculation competência. Each
 * matrícula's count is logged.
 */
package es.solbetra.business.calculo.function.mes.mesesTrabalhadosano;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.Parametros;

import java.math.BigDecimal;
import java.util.List;
import es.solbetra.business.calculo.function.mes.DiasCompetencia;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;

public class SrhMesesTrabalhadosAnoFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "MesesTrabalhadosAno";

	private Parametros parametros;
	private List<MatriculaCalc> matriculas;

	public SrhMesesTrabalhadosAnoFunction(Contexto contexto, Parametros parametros, List<MatriculaCalc> matriculas) {
		super(NOME_FUNCTION, contexto);
		this.parametros = parametros;
		this.matriculas = matriculas;
	}

	@Override
	public BigDecimal calcular() {
		// meses do ano (informado ou o do cálculo) com 15 dias trabalhados ou mais
		rc.appendRecuo();
		Integer ano = parametroInteger(parametros, TpParamFuncaoCalculoType.ANO);
		if (ano == null) {
			ano = getContexto().getCompetenciaCalculo().getNrAnoCompetencia();
		}
		int meses = 0;
		for (MatriculaCalc matricula : matriculas) {
			// Months 1 to 12 are always passed, so the count covers the whole year whatever month
			// is being calculated.
			int mesesMatricula = DiasCompetencia.mesesTrabalhados(getContexto(), matricula, ano, 1, 12);
			rc.append("Matrícula " + matricula.getPessoaPublica().getMatricula() + ": " + mesesMatricula + " meses trabalhados em " + ano);
			// The maximum is kept, not the sum: counts of 7 and 4 give 7, and no matrículas give
			// 0.
			meses = Math.max(meses, mesesMatricula);
		}
		bigDecimal = new BigDecimal(meses);
		return bigDecimal;
	}
}
