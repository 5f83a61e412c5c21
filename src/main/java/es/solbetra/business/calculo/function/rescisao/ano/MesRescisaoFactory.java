/*
 * Builds a MesRescisao function that returns the termination month for the given enrolments, using
 * the stored context.
 */
package es.solbetra.business.calculo.function.rescisao.ano;

import es.solbetra.business.calculo.function.SrhAbstractFunction;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.AssinaturaFunction;

import java.util.List;
import es.solbetra.business.calculo.function.rescisao.SrhDataRescisaoFunction;

public class MesRescisaoFactory {

	private Contexto contexto;
	private AssinaturaFunction assinatura;

	public MesRescisaoFactory(Contexto contexto, AssinaturaFunction assinatura) {
		this.contexto = contexto;
		this.assinatura = assinatura;
	}

	public SrhAbstractFunction instanciar(List<MatriculaCalc> matriculas) {
		// Passing true selects the month instead of the year.
		return new SrhDataRescisaoFunction("MesRescisao", contexto, matriculas, true);
	}
}
