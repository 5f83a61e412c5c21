/*
 * Builds RendasVariaveisAnoFunction instances named VlTotalCodigosAno, which total an agrupador's
 * verbas over every calculation type for the year, from a stored context and signature.
 */
package es.solbetra.business.calculo.function.verba.ano.vltotalcodigosano;

import es.solbetra.business.calculo.function.SrhAbstractFunction;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.AssinaturaFunction;

import java.util.List;
import es.solbetra.business.calculo.function.verba.ano.RendasVariaveisAnoFunction;

public class VlTotalCodigosAnoFactory {

	private Contexto contexto;
	private AssinaturaFunction assinatura;

	public VlTotalCodigosAnoFactory(Contexto contexto, AssinaturaFunction assinatura) {
		this.contexto = contexto;
		this.assinatura = assinatura;
	}

	/**
	 * Parameters are extracted from the signature on each call, not when the factory is built.
	 */
	public SrhAbstractFunction instanciar(List<MatriculaCalc> matriculas) {
		return new RendasVariaveisAnoFunction("VlTotalCodigosAno", contexto, assinatura.extrairParametros(), matriculas, RendasVariaveisAnoFunction.Tipo.TOTAL_CODIGOS_AGRUPADOR);
	}
}
