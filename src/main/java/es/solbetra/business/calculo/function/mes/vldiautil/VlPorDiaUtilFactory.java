/*
 * Creates a SrhVlPorDiaUtilFunction for one matrícula, using the stored contexto and the
 * parameters extracted from the signature on each instanciar call. Those parameters must include
 * CODAGRUPADOR, which the function requires.
 */
package es.solbetra.business.calculo.function.mes.vldiautil;

import es.solbetra.business.calculo.function.SrhAbstractFunction;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.AssinaturaFunction;

public class VlPorDiaUtilFactory {

	private Contexto contexto;
	private AssinaturaFunction assinatura;

	public VlPorDiaUtilFactory(Contexto contexto, AssinaturaFunction assinatura) {
		this.contexto = contexto;
		this.assinatura = assinatura;
	}

	public SrhAbstractFunction instanciar(MatriculaCalc matricula) {
		return new SrhVlPorDiaUtilFunction(contexto, assinatura.extrairParametros(), matricula);
	}
}
