/*
 * Creates a SrhVlCalculadoDescPrevFeriasFunction for a matrícula, using the context given at
 * construction. comParametro returns the factory itself so calls can be chained before instanciar.
 */
package es.solbetra.business.calculo.function.previdencia.vlcalculadodescprevferias;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.Parametro;
import es.solbetra.business.calculo.function.util.Parametros;

public class SrhVlCalculadoDescPrevFeriasFunctionFactory {

	private Contexto contexto;
	private Parametros parametros = new Parametros();

	public SrhVlCalculadoDescPrevFeriasFunctionFactory(Contexto contexto) {
		this.contexto = contexto;
	}

	public SrhVlCalculadoDescPrevFeriasFunctionFactory comParametro(Parametro parametro) {
		parametros.add(parametro);
		return this;
	}

	/**
	 * Each call builds a new function object bound to the given matrícula.
	 */
	public SrhVlCalculadoDescPrevFeriasFunction instanciar(MatriculaCalc matricula) {
		return new SrhVlCalculadoDescPrevFeriasFunction(contexto, matricula);
	}
}
