/*
 * Creates a SrhVlTetoInativoPrevidenciaFunction for a matrícula with the context given at
 * construction. comParametro returns the factory itself for chaining.
 */
package es.solbetra.business.calculo.function.previdencia.vltetoinativo;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.Parametro;
import es.solbetra.business.calculo.function.util.Parametros;

public class SrhVlTetoInativoPrevidenciaFunctionFactory {

	private Contexto contexto;
	private Parametros parametros = new Parametros();

	public SrhVlTetoInativoPrevidenciaFunctionFactory(Contexto contexto) {
		this.contexto = contexto;
	}

	public SrhVlTetoInativoPrevidenciaFunctionFactory comParametro(Parametro parametro) {
		parametros.add(parametro);
		return this;
	}

	/**
	 * Each call builds a new function object bound to the given matrícula.
	 */
	public SrhVlTetoInativoPrevidenciaFunction instanciar(MatriculaCalc matricula) {
		return new SrhVlTetoInativoPrevidenciaFunction(contexto, matricula);
	}
}
