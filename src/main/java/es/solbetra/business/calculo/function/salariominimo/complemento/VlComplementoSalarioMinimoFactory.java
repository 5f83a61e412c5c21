/*
 * Creates the minimum wage complement function for a list of registrations, using the stored
 * context and parameters extracted from the signature at each call.
 */
package es.solbetra.business.calculo.function.salariominimo.complemento;

import es.solbetra.business.calculo.function.SrhAbstractFunction;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.AssinaturaFunction;

import java.util.List;

public class VlComplementoSalarioMinimoFactory {

	private Contexto contexto;
	private AssinaturaFunction assinatura;

	public VlComplementoSalarioMinimoFactory(Contexto contexto, AssinaturaFunction assinatura) {
		this.contexto = contexto;
		this.assinatura = assinatura;
	}

	public SrhAbstractFunction instanciar(List<MatriculaCalc> matriculas) {
		return new SrhVlComplementoSalarioMinimoFunction(contexto, assinatura.extrairParametros(), matriculas);
	}
}
