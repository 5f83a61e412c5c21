/*
 * Builds SrhValorLancadoFunction instances named TotalVlLancadoPA in TOTAL_PA mode, which add a
 * verba's posted values over the acquisition period of each selected vacation record.
 */
package es.solbetra.business.calculo.function.valorlancado.pa.totalvalorlancado;

import es.solbetra.business.calculo.function.SrhAbstractFunction;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.AssinaturaFunction;

import java.util.List;
import es.solbetra.business.calculo.function.valorlancado.SrhValorLancadoFunction;

public class TotalVlLancadoPeriodoAquisitivoFactory {

	private Contexto contexto;
	private AssinaturaFunction assinatura;

	public TotalVlLancadoPeriodoAquisitivoFactory(Contexto contexto, AssinaturaFunction assinatura) {
		this.contexto = contexto;
		this.assinatura = assinatura;
	}

	/**
	 * Parameters are extracted from the signature on each call, not when the factory is built; the
	 * registration list is handed over as given.
	 */
	public SrhAbstractFunction instanciar(List<MatriculaCalc> matriculas) {
		return new SrhValorLancadoFunction("TotalVlLancadoPA", contexto, assinatura.extrairParametros(), matriculas, SrhValorLancadoFunction.Modo.TOTAL_PA);
	}
}
