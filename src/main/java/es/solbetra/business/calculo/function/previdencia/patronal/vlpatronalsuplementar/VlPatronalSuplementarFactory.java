/*
 * Builds the supplementary employer value function: the typed value function with the COMPLEMENTAR
 * kind, under the name VlPatronalSuplementar.
 */
package es.solbetra.business.calculo.function.previdencia.patronal.vlpatronalsuplementar;

import es.solbetra.business.calculo.function.SrhAbstractFunction;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.AssinaturaFunction;

import java.util.List;
import es.solbetra.business.calculo.function.previdencia.patronal.SrhVlPatronalTipoFunction;
import es.solbetra.types.tipocodigo.TpCodigoTipoPatronalPrevidenciaType;

public class VlPatronalSuplementarFactory {

	private Contexto contexto;
	/**
	 * Signature whose parameters are extracted anew on each instantiation.
	 */
	private AssinaturaFunction assinatura;

	public VlPatronalSuplementarFactory(Contexto contexto, AssinaturaFunction assinatura) {
		this.contexto = contexto;
		this.assinatura = assinatura;
	}

	/**
	 * Each call creates a new function for the given enrollments. The extracted parameters must
	 * include CODAGRUPADOR and TIPOPREVIDENCIA, which the function's constructor checks for.
	 */
	public SrhAbstractFunction instanciar(List<MatriculaCalc> matriculas) {
		return new SrhVlPatronalTipoFunction("VlPatronalSuplementar", contexto, assinatura.extrairParametros(), matriculas,
				TpCodigoTipoPatronalPrevidenciaType.COMPLEMENTAR);
	}
}
