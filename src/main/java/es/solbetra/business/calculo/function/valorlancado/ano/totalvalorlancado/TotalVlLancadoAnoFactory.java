/*
 * Builds SrhValorLancadoFunction instances named TotalVlLancadoAno in TOTAL_ANO mode, which give
 * the yearly total of a verba's posted values, from a stored context and signature.
 */
package es.solbetra.business.calculo.function.valorlancado.ano.totalvalorlancado;

import es.solbetra.business.calculo.function.SrhAbstractFunction;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.AssinaturaFunction;

import java.util.List;
import es.solbetra.business.calculo.function.valorlancado.SrhValorLancadoFunction;

public class TotalVlLancadoAnoFactory {

	private Contexto contexto;
	private AssinaturaFunction assinatura;

	public TotalVlLancadoAnoFactory(Contexto contexto, AssinaturaFunction assinatura) {
		this.contexto = contexto;
		this.assinatura = assinatura;
	}

	/**
	 * Parameters are extracted from the signature on each call, not when the factory is built; the
	 * registration list is handed over as given.
	 */
	public SrhAbstractFunction instanciar(List<MatriculaCalc> matriculas) {
		return new SrhValorLancadoFunction("TotalVlLancadoAno", contexto, assinatura.extrairParametros(), matriculas, SrhValorLancadoFunction.Modo.TOTAL_ANO);
	}
}
