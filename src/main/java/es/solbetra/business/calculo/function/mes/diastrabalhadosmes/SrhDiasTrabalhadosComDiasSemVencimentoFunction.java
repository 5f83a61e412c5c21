/*
 * Counts the days worked by each enrolment in the calculation month and adds back the days of one
 * unpaid leave type, given by a required code. Each sum is capped by the bond days, and the
 * largest count is returned.
 */
package es.solbetra.business.calculo.function.mes.diastrabalhadosmes;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.Parametros;

import java.math.BigDecimal;
import java.util.List;
import es.solbetra.business.calculo.function.mes.DiasCompetencia;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;
import es.solbetra.model.SrhCompetenciaModel;

public class SrhDiasTrabalhadosComDiasSemVencimentoFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "DiasTrabalhadosComDiasSemVencimento";

	private List<MatriculaCalc> matriculas;
	private Parametros parametros;

	public SrhDiasTrabalhadosComDiasSemVencimentoFunction(Contexto contexto, List<MatriculaCalc> matriculas, Parametros parametros) {
		super(NOME_FUNCTION, contexto);
		this.matriculas = matriculas;
		this.parametros = parametros;
	}

	@Override
	public BigDecimal calcular() {
		// dias trabalhados contando como trabalhados os dias do afastamento sem vencimento informado
		rc.appendRecuo();
		Integer codTipoAfastamento = parametroObrigatorio(parametros, TpParamFuncaoCalculoType.CODTIPOESPECIFICOAFASTAMENTO).getAsInteger();
		// The month always comes from the context; no month parameter is read.
		SrhCompetenciaModel competencia = getContexto().getCompetenciaCalculo();
		int dias = 0;
		for (MatriculaCalc matricula : matriculas) {
			// false is the verbaFixa flag, so this count is taken as for a non-fixed verba.
			int diasTrabalhados = DiasCompetencia.diasTrabalhados(getContexto(), matricula, competencia, false);
			int diasAfastamento = getContexto().getAfastamentos().getDiasAfastadosSemVencimento(matricula.getPessoaPublica().getIdPessoaPublica(),
					competencia, codTipoAfastamento, 0).intValue();
			// The sum is capped at the bond days: with 30 bond days, 25 worked plus 10 leave gives
			// 30, while 18 plus 10 gives 28.
			int diasMatricula = Math.min(DiasCompetencia.diasVinculo(getContexto(), matricula, competencia), diasTrabalhados + diasAfastamento);
			rc.append("Matrícula " + matricula.getPessoaPublica().getMatricula() + ": " + diasTrabalhados + " trabalhados + " + diasAfastamento
					+ " do afastamento " + codTipoAfastamento);
			// The largest count across enrolments is kept; an empty list gives 0.
			dias = Math.max(dias, diasMatricula);
		}
		bigDecimal = new BigDecimal(dias);
		return bigDecimal;
	}
}
