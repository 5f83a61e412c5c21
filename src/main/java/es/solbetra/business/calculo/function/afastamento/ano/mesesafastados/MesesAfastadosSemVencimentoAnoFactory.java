/*
 * Builds one SrhMesesAfastadosSemVencimentoAnoFunction over the whole list of registrations, using
 * parameters taken from the assinatura.
 */
package es.solbetra.business.calculo.function.afastamento.ano.mesesafastados;

import es.solbetra.business.calculo.function.SrhAbstractFunction;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.AssinaturaFunction;

import java.util.List;

public class MesesAfastadosSemVencimentoAnoFactory {

	private Contexto contexto;
	private AssinaturaFunction assinatura;

	public MesesAfastadosSemVencimentoAnoFactory(Contexto contexto, AssinaturaFunction assinatura) {
		this.contexto = contexto;
		this.assinatura = assinatura;
	}

	public SrhAbstractFunction instanciar(List<MatriculaCalc> matriculas) {
		// extrairParametros is called on each instanciar, so every function created gets the
		// Parametros from its own call.
		return new SrhMesesAfastadosSemVencimentoAnoFunction(contexto, assinatura.extrairParametros(), matriculas);
	}
}
