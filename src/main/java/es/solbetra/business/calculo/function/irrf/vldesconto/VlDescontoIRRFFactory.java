/*
 * Creates the VlDescontoIRRF function, a SrhVlBaseIRRFFunction in DESCONTO mode that returns the
 * IRRF tax after the exemptions and the Lei 15.270/2025 reduction.
 */
package es.solbetra.business.calculo.function.irrf.vldesconto;

import es.solbetra.business.calculo.function.SrhAbstractFunction;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.AssinaturaFunction;

import java.util.List;
import es.solbetra.business.calculo.function.irrf.vlbase.SrhVlBaseIRRFFunction;

public class VlDescontoIRRFFactory {

	private Contexto contexto;
	private AssinaturaFunction assinatura;

	public VlDescontoIRRFFactory(Contexto contexto, AssinaturaFunction assinatura) {
		this.contexto = contexto;
		this.assinatura = assinatura;
	}

	public SrhAbstractFunction instanciar(List<MatriculaCalc> matriculas) {
		// The call's parameters must include CODAGRUPADOR, which the base calculation reads before
		// the discount is computed.
		return new SrhVlBaseIRRFFunction("VlDescontoIRRF", contexto, assinatura.extrairParametros(), matriculas, SrhVlBaseIRRFFunction.Tipo.DESCONTO);
	}
}
