/*
 * Counts the days worked in the chosen month for each enrolment through
 * DiasCompetencia.diasTrabalhados, then returns the largest and stores it as the reference. The
 * verbaFixa flag set at construction goes to every count.
 */
package es.solbetra.business.calculo.function.mes.diastrabalhadosmes;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.mes.DiasCompetencia;
import es.solbetra.business.calculo.function.util.Parametros;
import es.solbetra.model.SrhCompetenciaModel;
import java.math.BigDecimal;
import java.util.List;

/**
 * Dias trabalhados no mês (informado ou o do cálculo): dias de vínculo da matrícula menos os dias
 * de afastamento sem vencimento; numa combinação de matrículas, o maior deles.
 */
public class SrhDiasTrabalhadosMesFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "DiasTrabalhadosMes";

	private Parametros parametros;
	private List<MatriculaCalc> matriculas;
	/**
	 * This is false unless the four-argument constructor sets it.
	 */
	private boolean verbaFixa;

	public SrhDiasTrabalhadosMesFunction(Contexto contexto, Parametros parametros, List<MatriculaCalc> matriculas) {
		this(contexto, parametros, matriculas, false);
	}

	public SrhDiasTrabalhadosMesFunction(Contexto contexto, Parametros parametros, List<MatriculaCalc> matriculas, boolean verbaFixa) {
		super(NOME_FUNCTION, contexto);
		this.parametros = parametros;
		this.matriculas = matriculas;
		this.verbaFixa = verbaFixa;
	}

	@Override
	public BigDecimal calcular() {
		rc.appendRecuo();
		SrhCompetenciaModel competencia = obterCompetencia(parametros);
		int dias = 0;
		for (MatriculaCalc matricula : matriculas) {
			int diasMatricula = DiasCompetencia.diasTrabalhados(getContexto(), matricula, competencia, verbaFixa);
			rc.append("Matrícula " + matricula.getPessoaPublica().getMatricula() + ": " + diasMatricula + " dias trabalhados em "
					+ competencia.getNrMesCompetencia() + "/" + competencia.getNrAnoCompetencia());
			// e.g. enrolments with 12 and 20 days worked give 20; an empty list gives 0.
			dias = Math.max(dias, diasMatricula);
		}
		bigDecimal = new BigDecimal(dias);
		setReferencia(String.valueOf(dias));
		return bigDecimal;
	}
}
