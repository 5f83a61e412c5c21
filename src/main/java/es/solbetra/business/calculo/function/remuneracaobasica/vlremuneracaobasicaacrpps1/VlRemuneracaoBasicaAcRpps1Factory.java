/*
 * Builds the VlRemuneracaoBasicaAcRPPS1 variant of SrhVlRemuneracaoBasicaAcFunction for a list of
 * enrolments, fixing the RPPS pension scheme and the flag false. Each call creates a new instance
 * with its own extracted parameters.
 */
package es.solbetra.business.calculo.function.remuneracaobasica.vlremuneracaobasicaacrpps1;

import es.solbetra.business.calculo.function.SrhAbstractFunction;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.AssinaturaFunction;

import java.util.List;
import es.solbetra.business.calculo.function.remuneracaobasica.SrhVlRemuneracaoBasicaAcFunction;
import es.solbetra.types.TpPrevidenciaType;

public class VlRemuneracaoBasicaAcRpps1Factory {

	private Contexto contexto;
	private AssinaturaFunction assinatura;

	public VlRemuneracaoBasicaAcRpps1Factory(Contexto contexto, AssinaturaFunction assinatura) {
		this.contexto = contexto;
		this.assinatura = assinatura;
	}

	public SrhAbstractFunction instanciar(List<MatriculaCalc> matriculas) {
		// This differs from the RGPS1 factory only in the name and in passing RPPS as the pension
		// scheme.
		return new SrhVlRemuneracaoBasicaAcFunction("VlRemuneracaoBasicaAcRPPS1", contexto, assinatura.extrairParametros(), matriculas,
				TpPrevidenciaType.RPPS, false);
	}
}
