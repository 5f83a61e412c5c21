/*
 * Builds the saldo-de-salário function for a list of registrations. It pairs the context kept at
 * construction with the parameters extracted from the signature on each call.
 */
package es.solbetra.business.calculo.function.rescisao.saldosalario;

import es.solbetra.business.calculo.function.SrhAbstractFunction;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.AssinaturaFunction;

import java.util.List;

public class VlSaldoSalarioFactory {

	private Contexto contexto;
	private AssinaturaFunction assinatura;

	public VlSaldoSalarioFactory(Contexto contexto, AssinaturaFunction assinatura) {
		this.contexto = contexto;
		this.assinatura = assinatura;
	}

	/**
	 * Each call creates a new function instance, and the factory keeps no per-call state.
	 */
	public SrhAbstractFunction instanciar(List<MatriculaCalc> matriculas) {
		return new SrhVlSaldoSalarioFunction(contexto, assinatura.extrairParametros(), matriculas);
	}
}
