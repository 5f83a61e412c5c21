/*
 * Builds SrhValorLancadoFunction instances named DsVlLancado in DESCRICAO mode, which return the
 * joined references posted for a verba in one competence.
 */
package es.solbetra.business.calculo.function.valorlancado.descricao;

import es.solbetra.business.calculo.function.SrhAbstractFunction;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.AssinaturaFunction;

import java.util.List;
import es.solbetra.business.calculo.function.valorlancado.SrhValorLancadoFunction;

public class DsVlLancadoFactory {

	private Contexto contexto;
	private AssinaturaFunction assinatura;

	public DsVlLancadoFactory(Contexto contexto, AssinaturaFunction assinatura) {
		this.contexto = contexto;
		this.assinatura = assinatura;
	}

	/**
	 * Parameters are extracted from the signature on each call, not when the factory is built; the
	 * registration list is handed over as given.
	 */
	public SrhAbstractFunction instanciar(List<MatriculaCalc> matriculas) {
		return new SrhValorLancadoFunction("DsVlLancado", contexto, assinatura.extrairParametros(), matriculas, SrhValorLancadoFunction.Modo.DESCRICAO);
	}
}
