/*
 * Creates a SrhVlConfCalculoFunction from the held context and the signature's parameters.
 * instanciar takes no matrícula list because the configuration value depends only on the context
 * and the code.
 */
package es.solbetra.business.calculo.function.confcalculo.vlconf;

import es.solbetra.business.calculo.function.SrhAbstractFunction;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.util.AssinaturaFunction;

public class VlConfCalculoFactory {

	private Contexto contexto;
	private AssinaturaFunction assinatura;

	public VlConfCalculoFactory(Contexto contexto, AssinaturaFunction assinatura) {
		this.contexto = contexto;
		this.assinatura = assinatura;
	}

	public SrhAbstractFunction instanciar() {
		return new SrhVlConfCalculoFunction(contexto, assinatura.extrairParametros());
	}
}
