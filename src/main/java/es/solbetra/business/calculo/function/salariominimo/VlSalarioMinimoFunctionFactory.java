/*
 * Creates the minimum wage function for a list of registrations. It pairs the context kept at
 * construction with the parameters extracted from the signature on each call.
 */
package es.solbetra.business.calculo.function.salariominimo;

import es.solbetra.business.calculo.function.SrhAbstractFunction;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.AssinaturaFunction;

import java.util.List;

public class VlSalarioMinimoFunctionFactory {

	private Contexto contexto;
	private AssinaturaFunction assinatura;

	public VlSalarioMinimoFunctionFactory(Contexto contexto, AssinaturaFunction assinatura) {
		this.contexto = contexto;
		this.assinatura = assinatura;
	}

	public SrhAbstractFunction instanciar(List<MatriculaCalc> matriculas) {
		return new SrhVlSalarioMinimoFunction(contexto, assinatura.extrairParametros(), matriculas);
	}
}
