/*
 * Calculation function that exposes AvisoPrevioUtil.diasAvisoIndenizado for one enrolment, as both
 * the value and the reference.
 */
package es.solbetra.business.calculo.function.rescisao.avisoprevio;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;

import java.math.BigDecimal;

public class SrhQuantidadeDiasAvisoPrevioIndenizadoFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "QuantidadeDiasAvisoPrevioIndenizado";

	private MatriculaCalc matricula;

	public SrhQuantidadeDiasAvisoPrevioIndenizadoFunction(Contexto contexto, MatriculaCalc matricula) {
		super(NOME_FUNCTION, contexto);
		this.matricula = matricula;
	}

	@Override
	public BigDecimal calcular() {
		// Dias do aviso prévio indenizado: 30 mais 3 por ano completo de serviço, até 90.
		rc.appendRecuo();
		// The result is zero when there is no dated termination at the competence end or the
		// termination does not pay the notice as indemnified. For example, 5 full years give 30 +
		// 15 = 45, and 25 years are capped at 90.
		bigDecimal = new BigDecimal(AvisoPrevioUtil.diasAvisoIndenizado(getContexto(), matricula));
		rc.append("Dias de aviso prévio indenizado: " + bigDecimal);
		setReferencia(bigDecimal.toPlainString());
		return bigDecimal;
	}
}
