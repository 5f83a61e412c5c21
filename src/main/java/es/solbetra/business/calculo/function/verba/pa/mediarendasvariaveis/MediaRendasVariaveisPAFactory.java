/*
 * Builds the media variant of RendasVariaveisPAFunction from the context and the parameters
 * extracted from the function signature.
 */
package es.solbetra.business.calculo.function.verba.pa.mediarendasvariaveis;

import es.solbetra.business.calculo.function.SrhAbstractFunction;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.AssinaturaFunction;

import java.util.List;
import es.solbetra.business.calculo.function.verba.pa.RendasVariaveisPAFunction;

public class MediaRendasVariaveisPAFactory {

	private Contexto contexto;
	private AssinaturaFunction assinatura;

	public MediaRendasVariaveisPAFactory(Contexto contexto, AssinaturaFunction assinatura) {
		this.contexto = contexto;
		this.assinatura = assinatura;
	}

	public SrhAbstractFunction instanciar(List<MatriculaCalc> matriculas) {
		// Returns a new function on each call; media true selects the result divided by months and
		// by 30 and multiplied by vacation days, which needs the days-type parameter.
		return new RendasVariaveisPAFunction("MediaRendasVariaveisPA", contexto, assinatura.extrairParametros(), matriculas, true);
	}
}
