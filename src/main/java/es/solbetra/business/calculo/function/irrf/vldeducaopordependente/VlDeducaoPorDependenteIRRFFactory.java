/*
 * Creates the per-dependant IRRF deduction function; it takes no registrations because the result
 * depends only on the context.
 */
package es.solbetra.business.calculo.function.irrf.vldeducaopordependente;

import es.solbetra.business.calculo.function.SrhAbstractFunction;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.util.AssinaturaFunction;

public class VlDeducaoPorDependenteIRRFFactory {

	private Contexto contexto;
	private AssinaturaFunction assinatura;

	public VlDeducaoPorDependenteIRRFFactory(Contexto contexto, AssinaturaFunction assinatura) {
		this.contexto = contexto;
		this.assinatura = assinatura;
	}

	/**
	 * Returns a new instance per call, bound to the context given at construction.
	 */
	public SrhAbstractFunction instanciar() {
		return new SrhVlDeducaoPorDependenteIRRFFunction(contexto);
	}
}
