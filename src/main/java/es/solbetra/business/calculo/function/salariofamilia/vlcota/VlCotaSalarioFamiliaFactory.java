/*
 * Creates the salário-família quota function for a list of registrations, using the stored context
 * and parameters extracted from the signature. That function checks CodAgrupador and
 * TipoPrevidencia in its constructor, so instanciar fails when either one is missing.
 */
package es.solbetra.business.calculo.function.salariofamilia.vlcota;

import es.solbetra.business.calculo.function.SrhAbstractFunction;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.AssinaturaFunction;

import java.util.List;

public class VlCotaSalarioFamiliaFactory {

	private Contexto contexto;
	private AssinaturaFunction assinatura;

	public VlCotaSalarioFamiliaFactory(Contexto contexto, AssinaturaFunction assinatura) {
		this.contexto = contexto;
		this.assinatura = assinatura;
	}

	public SrhAbstractFunction instanciar(List<MatriculaCalc> matriculas) {
		return new SrhVlCotaSalarioFamiliaFunction(contexto, assinatura.extrairParametros(), matriculas);
	}
}
