/*
 * Builds SrhDiasUteisMesFunction from the shared context and the signature's parameters; it needs
 * no enrolments.
 */
package es.solbetra.business.calculo.function.mes.diasuteis;

import es.solbetra.business.calculo.function.SrhAbstractFunction;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.util.AssinaturaFunction;

public class DiasUteisMesFactory {

	private Contexto contexto;
	private AssinaturaFunction assinatura;

	public DiasUteisMesFactory(Contexto contexto, AssinaturaFunction assinatura) {
		this.contexto = contexto;
		this.assinatura = assinatura;
	}

	public SrhAbstractFunction instanciar() {
		return new SrhDiasUteisMesFunction(contexto, assinatura.extrairParametros());
	}
}
