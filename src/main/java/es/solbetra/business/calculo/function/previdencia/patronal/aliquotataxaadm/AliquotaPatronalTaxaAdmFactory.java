/*
 * Builds the administration-fee employer rate function: the typed rate function with the TAXAADM
 * kind, under the name AliquotaPatronalTaxaAdm.
 */
package es.solbetra.business.calculo.function.previdencia.patronal.aliquotataxaadm;

import es.solbetra.business.calculo.function.SrhAbstractFunction;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.AssinaturaFunction;

import java.util.List;
import es.solbetra.business.calculo.function.previdencia.patronal.SrhAliquotaPatronalTipoFunction;
import es.solbetra.types.tipocodigo.TpCodigoTipoPatronalPrevidenciaType;

public class AliquotaPatronalTaxaAdmFactory {

	private Contexto contexto;
	/**
	 * Signature whose parameters are extracted anew on each instantiation.
	 */
	private AssinaturaFunction assinatura;

	public AliquotaPatronalTaxaAdmFactory(Contexto contexto, AssinaturaFunction assinatura) {
		this.contexto = contexto;
		this.assinatura = assinatura;
	}

	/**
	 * Each call creates a new function for the given enrollments. The extracted parameters must
	 * include TIPOPREVIDENCIA, which the function's constructor checks for.
	 */
	public SrhAbstractFunction instanciar(List<MatriculaCalc> matriculas) {
		return new SrhAliquotaPatronalTipoFunction("AliquotaPatronalTaxaAdm", contexto, assinatura.extrairParametros(), matriculas,
				TpCodigoTipoPatronalPrevidenciaType.TAXAADM);
	}
}
