/*
 * Creates the VlItemCalculoMes function, which sums the verbas listed in CODIGOVD for one
 * calculation type and competence.
 */
package es.solbetra.business.calculo.function.item.vlitemcalculomes;

import es.solbetra.business.calculo.function.SrhAbstractFunction;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.AssinaturaFunction;

import java.util.List;

public class VlItemCalculoMesFactory {

	private Contexto contexto;
	private AssinaturaFunction assinatura;

	public VlItemCalculoMesFactory(Contexto contexto, AssinaturaFunction assinatura) {
		this.contexto = contexto;
		this.assinatura = assinatura;
	}

	public SrhAbstractFunction instanciar(List<MatriculaCalc> matriculas) {
		// The false flag selects explicit verba numbers rather than a group's verbas, so CODIGOVD
		// must be present when the function runs.
		return new SrhVlItemCalculoMesFunction("VlItemCalculoMes", contexto, assinatura.extrairParametros(), matriculas, false);
	}
}
