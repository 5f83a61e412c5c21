/*
 * Collects parameters through chained comParametro calls and builds a
 * SrhCodigosIncidentesComValorFunction over them.
 */
package es.solbetra.business.calculo.function.verba.codigosincidentescomvalor;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.util.Parametro;
import es.solbetra.business.calculo.function.util.Parametros;

public class SrhCodigosIncidentesComValorFunctionFactory {

	private Contexto contexto;
	/**
	 * One Parametros instance is shared by every function this factory builds, so parameters added
	 * after instanciar also reach the functions built earlier.
	 */
	private Parametros parametros = new Parametros();

	public SrhCodigosIncidentesComValorFunctionFactory(Contexto contexto) {
		this.contexto = contexto;
	}

	public SrhCodigosIncidentesComValorFunctionFactory comParametro(Parametro parametro) {
		parametros.add(parametro);
		return this;
	}

	public SrhCodigosIncidentesComValorFunction instanciar() {
		return new SrhCodigosIncidentesComValorFunction(contexto, parametros);
	}
}
