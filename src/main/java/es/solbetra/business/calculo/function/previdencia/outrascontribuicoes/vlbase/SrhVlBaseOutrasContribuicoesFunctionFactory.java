/*
 * Builds the other-contribution base function for one registration or a list, with the context
 * given at construction. comParametro returns the factory so calls can be chained.
 */
package es.solbetra.business.calculo.function.previdencia.outrascontribuicoes.vlbase;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.Parametro;
import es.solbetra.business.calculo.function.util.Parametros;

import java.util.List;

public class SrhVlBaseOutrasContribuicoesFunctionFactory {

	private Contexto contexto;
	private Parametros parametros = new Parametros();

	public SrhVlBaseOutrasContribuicoesFunctionFactory(Contexto contexto) {
		this.contexto = contexto;
	}

	public SrhVlBaseOutrasContribuicoesFunctionFactory comParametro(Parametro parametro) {
		parametros.add(parametro);
		return this;
	}

	public SrhVlBaseOutrasContribuicoesFunction instanciar(MatriculaCalc matricula) {
		// A single registration is wrapped in a one-element fixed-size list, so both overloads
		// compute the same way.
		return new SrhVlBaseOutrasContribuicoesFunction(contexto, java.util.Arrays.asList(matricula));
	}

	public SrhVlBaseOutrasContribuicoesFunction instanciar(List<MatriculaCalc> matriculas) {
		return new SrhVlBaseOutrasContribuicoesFunction(contexto, matriculas);
	}
}
