/*
 * Builds SrhValorLancadoFunction instances named VlLancado in VALOR mode, which give a verba's
 * posted sum for one competence, optionally prorated.
 */
package es.solbetra.business.calculo.function.valorlancado.valor;

import es.solbetra.business.calculo.function.SrhAbstractFunction;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.AssinaturaFunction;

import java.util.List;
import es.solbetra.business.calculo.function.valorlancado.SrhValorLancadoFunction;

public class VlLancadoFactory {

	private Contexto contexto;
	private AssinaturaFunction assinatura;

	public VlLancadoFactory(Contexto contexto, AssinaturaFunction assinatura) {
		this.contexto = contexto;
		this.assinatura = assinatura;
	}

	/**
	 * Parameters are extracted from the signature on each call, not when the factory is built; the
	 * registration list is handed over as given.
	 */
	public SrhAbstractFunction instanciar(List<MatriculaCalc> matriculas) {
		return new SrhValorLancadoFunction("VlLancado", contexto, assinatura.extrairParametros(), matriculas, SrhValorLancadoFunction.Modo.VALOR);
	}
}
