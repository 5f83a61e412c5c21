/*
 * Creates the VlItensCalculoMes function, which sums every verba belonging to the group given in
 * CODAGRUPADOR for one calculation type and competence.
 */
package es.solbetra.business.calculo.function.item.vlitenscalculomes;

import es.solbetra.business.calculo.function.SrhAbstractFunction;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.AssinaturaFunction;

import java.util.List;
import es.solbetra.business.calculo.function.item.vlitemcalculomes.SrhVlItemCalculoMesFunction;

public class VlItensCalculoMesFactory {

	private Contexto contexto;
	private AssinaturaFunction assinatura;

	public VlItensCalculoMesFactory(Contexto contexto, AssinaturaFunction assinatura) {
		this.contexto = contexto;
		this.assinatura = assinatura;
	}

	public SrhAbstractFunction instanciar(List<MatriculaCalc> matriculas) {
		// The true flag makes SrhVlItemCalculoMesFunction look up the group's verbas instead of
		// reading CODIGOVD.
		return new SrhVlItemCalculoMesFunction("VlItensCalculoMes", contexto, assinatura.extrairParametros(), matriculas, true);
	}
}
