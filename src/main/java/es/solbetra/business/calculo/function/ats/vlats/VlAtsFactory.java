/*
 * Creates a SrhVlAtsFunction for a given list of matrículas, using the held context and the
 * parameters extracted from the function signature on each call to instanciar.
 */
package es.solbetra.business.calculo.function.ats.vlats;

import es.solbetra.business.calculo.function.SrhAbstractFunction;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.AssinaturaFunction;

import java.util.List;

public class VlAtsFactory {

	private Contexto contexto;
	private AssinaturaFunction assinatura;

	public VlAtsFactory(Contexto contexto, AssinaturaFunction assinatura) {
		this.contexto = contexto;
		this.assinatura = assinatura;
	}

	public SrhAbstractFunction instanciar(List<MatriculaCalc> matriculas) {
		return new SrhVlAtsFunction(contexto, assinatura.extrairParametros(), matriculas);
	}
}
