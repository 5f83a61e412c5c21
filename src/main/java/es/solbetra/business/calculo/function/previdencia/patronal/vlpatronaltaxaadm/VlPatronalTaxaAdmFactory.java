/*
 * Builds the administration-fee employer value function: the typed value function with the TAXAADM
 * kind, under the name VlPatronalTaxaAdm.
 */
package es.solbetra.business.calculo.function.previdencia.patronal.vlpatronaltaxaadm;

import es.solbetra.business.calculo.function.SrhAbstractFunction;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.AssinaturaFunction;

import java.util.List;
import es.solbetra.business.calculo.function.previdencia.patronal.SrhVlPatronalTipoFunction;
import es.solbetra.types.tipocodigo.TpCodigoTipoPatronalPrevidenciaType;

public class VlPatronalTaxaAdmFactory {

	private Contexto contexto;
	/**
	 * Signature whose parameters are extracted anew on each instantiation.
	 */
	private AssinaturaFunction assinatura;

	public VlPatronalTaxaAdmFactory(Contexto contexto, AssinaturaFunction assinatura) {
		this.contexto = contexto;
		this.assinatura = assinatura;
	}

	/**
	 * Each call creates a new function for the given enrollments. The extracted parameters must
	 * include CODAGRUPADOR and TIPOPREVIDENCIA, which the function's constructor checks for.
	 */
	public SrhAbstractFunction instanciar(List<MatriculaCalc> matriculas) {
		return new SrhVlPatronalTipoFunction("VlPatronalTaxaAdm", contexto, assinatura.extrairParametros(), matriculas,
				TpCodigoTipoPatronalPrevidenciaType.TAXAADM);
	}
}
