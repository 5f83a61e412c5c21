/*
 * Accumulates parameters through chained comParametro calls and builds a
 * SrhItensFeriasIncidentesFunction for one registration on each instanciar call.
 */
package es.solbetra.business.calculo.function.verba.itensferiasincidentes;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.Parametro;
import es.solbetra.business.calculo.function.util.Parametros;

public class SrhItensFeriasIncidentesFunctionFactory {

	private Contexto contexto;
	/**
	 * Shared by every function this factory builds, so later comParametro calls also change what
	 * earlier functions see.
	 */
	private Parametros parametros = new Parametros();

	public SrhItensFeriasIncidentesFunctionFactory(Contexto contexto) {
		this.contexto = contexto;
	}

	public SrhItensFeriasIncidentesFunctionFactory comParametro(Parametro parametro) {
		parametros.add(parametro);
		return this;
	}

	public SrhItensFeriasIncidentesFunction instanciar(MatriculaCalc matricula) {
		return new SrhItensFeriasIncidentesFunction(contexto, parametros, matricula);
	}
}
