/*
 * Builds the other-contribution amount function for one registration, with the context given at
 * construction. comParametro returns the factory so calls can be chained before instanciar.
 */
package es.solbetra.business.calculo.function.previdencia.outrascontribuicoes.vlcontribuicao;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.Parametro;
import es.solbetra.business.calculo.function.util.Parametros;

public class SrhVlContribuicaoOutrasContribuicoesFunctionFactory {

	private Contexto contexto;
	private Parametros parametros = new Parametros();

	public SrhVlContribuicaoOutrasContribuicoesFunctionFactory(Contexto contexto) {
		this.contexto = contexto;
	}

	public SrhVlContribuicaoOutrasContribuicoesFunctionFactory comParametro(Parametro parametro) {
		parametros.add(parametro);
		return this;
	}

	public SrhVlContribuicaoOutrasContribuicoesFunction instanciar(MatriculaCalc matricula) {
		return new SrhVlContribuicaoOutrasContribuicoesFunction(contexto, matricula);
	}
}
