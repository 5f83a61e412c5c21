/*
 * Builds a SrhNrFeriadosMesFunction from the stored contexto and the parameters extracted from the
 * signature. The function uses those parameters to choose the competência whose holidays it
 * counts.
 */
package es.solbetra.business.calculo.function.mes.nrferiados;

import es.solbetra.business.calculo.function.SrhAbstractFunction;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.util.AssinaturaFunction;

public class NrFeriadosFactory {

	private Contexto contexto;
	private AssinaturaFunction assinatura;

	public NrFeriadosFactory(Contexto contexto, AssinaturaFunction assinatura) {
		this.contexto = contexto;
		this.assinatura = assinatura;
	}

	public SrhAbstractFunction instanciar() {
		return new SrhNrFeriadosMesFunction(contexto, assinatura.extrairParametros());
	}
}
