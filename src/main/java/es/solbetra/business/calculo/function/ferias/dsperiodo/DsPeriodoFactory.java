/*
 * Builds a SrhDsPeriodoFunction for a list of matrículas. It passes on the stored Contexto and the
 * Parametros taken from the stored AssinaturaFunction, and each instanciar call creates a new
 * function instance.
 */
package es.solbetra.business.calculo.function.ferias.dsperiodo;

import es.solbetra.business.calculo.function.SrhAbstractFunction;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.AssinaturaFunction;

import java.util.List;

public class DsPeriodoFactory {

	private Contexto contexto;
	private AssinaturaFunction assinatura;

	public DsPeriodoFactory(Contexto contexto, AssinaturaFunction assinatura) {
		this.contexto = contexto;
		this.assinatura = assinatura;
	}

	public SrhAbstractFunction instanciar(List<MatriculaCalc> matriculas) {
		return new SrhDsPeriodoFunction(contexto, assinatura.extrairParametros(), matriculas);
	}
}
