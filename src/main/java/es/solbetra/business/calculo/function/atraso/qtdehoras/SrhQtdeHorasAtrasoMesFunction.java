/*
 * Returns the total atraso hours of every matricula in the list, for the competência taken from
 * the parameters. It sums AtrasosFunctionUtil.horas per matricula.
 */
package es.solbetra.business.calculo.function.atraso.qtdehoras;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.AssinaturaFunction;

import java.math.BigDecimal;
import java.util.List;
import es.solbetra.business.calculo.function.atraso.AtrasosFunctionUtil;
import es.solbetra.model.SrhCompetenciaModel;

public class SrhQtdeHorasAtrasoMesFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "QtdeHorasAtrasoMes";

	private List<MatriculaCalc> matriculas;
	private AssinaturaFunction assinatura;

	public SrhQtdeHorasAtrasoMesFunction(Contexto contexto, List<MatriculaCalc> matriculas, AssinaturaFunction assinatura) {
		super(NOME_FUNCTION, contexto);
		this.matriculas = matriculas;
		this.assinatura = assinatura;
	}

	@Override
	public BigDecimal calcular() {
		// horas de atraso lançadas na competência (informada ou a do cálculo)
		rc.appendRecuo();
		SrhCompetenciaModel competencia = obterCompetencia(assinatura.extrairParametros());
		for (MatriculaCalc matricula : matriculas) {
			// Accumulates into the inherited bigDecimal field, so two matriculas with 2.5 and 1.5
			// hours add 4 to it.
			bigDecimal = bigDecimal.add(AtrasosFunctionUtil.horas(getContexto(), matricula, competencia));
		}
		rc.append("Horas de atraso: " + bigDecimal);
		// Referência is the total without trailing zeros, so 4.00 becomes "4".
		setReferencia(bigDecimal.stripTrailingZeros().toPlainString());
		return bigDecimal;
	}
}
