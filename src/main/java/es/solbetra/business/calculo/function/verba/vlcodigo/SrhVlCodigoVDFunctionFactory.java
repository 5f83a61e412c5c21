/*
 * Fluent builder that collects parameters and hands them to SrhVlCodigoVDFunctionSelecao, which
 * picks the VlCodigoVD implementation.
 */
package es.solbetra.business.calculo.function.verba.vlcodigo;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.Parametro;
import es.solbetra.business.calculo.function.util.Parametros;

import java.util.List;

public class SrhVlCodigoVDFunctionFactory {

	private Contexto contexto;
	/**
	 * Starts empty; each comParametro call appends to it, and every instanciar call passes this
	 * same instance.
	 */
	private Parametros parametros = new Parametros();

	public SrhVlCodigoVDFunctionFactory(Contexto contexto) {
		this.contexto = contexto;
	}

	public SrhVlCodigoVDFunctionFactory comParametro(Parametro parametro) {
		parametros.add(parametro);
		return this;
	}

	public SrhVlCodigoVDFunction instanciar(List<MatriculaCalc> matriculas) {
		return SrhVlCodigoVDFunctionSelecao.instanciar(contexto, parametros, matriculas);
	}
}
