/*
 * Creates the VlDeducaoIRRF function, a SrhVlBaseIRRFFunction in DEDUCAO mode that returns the
 * fixed amount to deduct for the bracket of the net IRRF base.
 */
package es.solbetra.business.calculo.function.irrf.vldeducao;

import es.solbetra.business.calculo.function.SrhAbstractFunction;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.AssinaturaFunction;

import java.util.List;
import es.solbetra.business.calculo.function.irrf.vlbase.SrhVlBaseIRRFFunction;

public class VlDeducaoIRRFFactory {

	private Contexto contexto;
	private AssinaturaFunction assinatura;

	public VlDeducaoIRRFFactory(Contexto contexto, AssinaturaFunction assinatura) {
		this.contexto = contexto;
		this.assinatura = assinatura;
	}

	public SrhAbstractFunction instanciar(List<MatriculaCalc> matriculas) {
		// This is the same calculation class the base and discount factories use, so the net base
		// is still computed even though only the bracket deduction is returned.
		return new SrhVlBaseIRRFFunction("VlDeducaoIRRF", contexto, assinatura.extrairParametros(), matriculas, SrhVlBaseIRRFFunction.Tipo.DEDUCAO);
	}
}
