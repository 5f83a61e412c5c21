/*
 * Creates the per-person dependant deduction function for the person behind the first registration
 * passed.
 */
package es.solbetra.business.calculo.function.irrf.vldeducaodependentes;

import es.solbetra.business.calculo.function.SrhAbstractFunction;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.AssinaturaFunction;

import java.util.List;

public class VlDeducaoDependentesFactory {

	private Contexto contexto;
	private AssinaturaFunction assinatura;

	public VlDeducaoDependentesFactory(Contexto contexto, AssinaturaFunction assinatura) {
		this.contexto = contexto;
		this.assinatura = assinatura;
	}

	public SrhAbstractFunction instanciar(List<MatriculaCalc> matriculas) {
		// Only the first registration is read, so the list must not be empty; any other entries
		// are ignored.
		return new SrhVlDeducaoDependentesIRRFMatriculaFunction(contexto, matriculas.get(0).getPessoaPublica().getPessoaFisica());
	}
}
