/*
 * Builds the total variant of RendasVariaveisPAFunction from the context and the parameters
 * extracted from the function signature.
 */
package es.solbetra.business.calculo.function.verba.pa.totalrendasvariaveis;

import es.solbetra.business.calculo.function.SrhAbstractFunction;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.AssinaturaFunction;

import java.util.List;
import es.solbetra.business.calculo.function.verba.pa.RendasVariaveisPAFunction;

public class TotalRendasVariaveisPAFactory {

	private Contexto contexto;
	private AssinaturaFunction assinatura;

	public TotalRendasVariaveisPAFactory(Contexto contexto, AssinaturaFunction assinatura) {
		this.contexto = contexto;
		this.assinatura = assinatura;
	}

	public SrhAbstractFunction instanciar(List<MatriculaCalc> matriculas) {
		// Returns a new function on each call; media false makes it add the raw period totals, so
		// no days-type parameter is required.
		return new RendasVariaveisPAFunction("TotalRendasVariaveisPA", contexto, assinatura.extrairParametros(), matriculas, false);
	}
}
