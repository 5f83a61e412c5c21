/*
 * Builds an AnoRescisao function that returns the termination year for the given enrolments, using
 * the stored context.
 */
package es.solbetra.business.calculo.function.rescisao.mes;

import es.solbetra.business.calculo.function.SrhAbstractFunction;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.AssinaturaFunction;

import java.util.List;
import es.solbetra.business.calculo.function.rescisao.SrhDataRescisaoFunction;

public class AnoRescisaoFactory {

	private Contexto contexto;
	private AssinaturaFunction assinatura;

	public AnoRescisaoFactory(Contexto contexto, AssinaturaFunction assinatura) {
		this.contexto = contexto;
		this.assinatura = assinatura;
	}

	public SrhAbstractFunction instanciar(List<MatriculaCalc> matriculas) {
		// Passing false selects the year instead of the month.
		return new SrhDataRescisaoFunction("AnoRescisao", contexto, matriculas, false);
	}
}
