/*
 * Sums, over the given matrículas, the diárias dated within one competência, delegating each
 * matrícula to DiariasFunctionUtil.valor, and logs the month/year with the total.
 */
package es.solbetra.business.calculo.function.diaria.mes.vldiaria;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.Parametros;

import java.math.BigDecimal;
import java.util.List;
import es.solbetra.business.calculo.function.diaria.DiariasFunctionUtil;
import es.solbetra.model.SrhCompetenciaModel;

public class SrhVlDiariasMesFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "VlDiariasMes";

	private Parametros parametros;
	private List<MatriculaCalc> matriculas;

	public SrhVlDiariasMesFunction(Contexto contexto, Parametros parametros, List<MatriculaCalc> matriculas) {
		super(NOME_FUNCTION, contexto);
		this.parametros = parametros;
		this.matriculas = matriculas;
	}

	@Override
	public BigDecimal calcular() {
		// diárias lançadas para a matrícula com data na competência (informada ou a do cálculo)
		rc.appendRecuo();
		SrhCompetenciaModel competencia = obterCompetencia(parametros);
		for (MatriculaCalc matricula : matriculas) {
			// Every matrícula is evaluated against the same competência, and the values are added
			// onto the function's running bigDecimal.
			bigDecimal = bigDecimal.add(DiariasFunctionUtil.valor(getContexto(), matricula, competencia));
		}
		// Logs, for example, "Diárias de 3/2020: 450" (the month and year are printed as stored).
		rc.append("Diárias de " + competencia.getNrMesCompetencia() + "/" + competencia.getNrAnoCompetencia() + ": " + bigDecimal);
		return bigDecimal;
	}
}
