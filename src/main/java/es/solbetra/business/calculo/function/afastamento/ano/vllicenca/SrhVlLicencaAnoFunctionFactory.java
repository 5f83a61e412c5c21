/*
 * Builder for SrhVlLicencaAnoFunction: comParametro adds parameters one call at a time, and
 * instanciar creates a function per registration.
 */
package es.solbetra.business.calculo.function.afastamento.ano.vllicenca;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.Parametro;
import es.solbetra.business.calculo.function.util.Parametros;

public class SrhVlLicencaAnoFunctionFactory {

	private Contexto contexto;
	private Parametros parametros = new Parametros();

	public SrhVlLicencaAnoFunctionFactory(Contexto contexto) {
		this.contexto = contexto;
	}

	public SrhVlLicencaAnoFunctionFactory comParametro(Parametro parametro) {
		parametros.add(parametro);
		return this;
	}

	/**
	 * Every function created shares the factory's single Parametros object, so parameters added
	 * later are also seen by functions already created.
	 */
	public SrhVlLicencaAnoFunction instanciar(MatriculaCalc matricula) {
		return new SrhVlLicencaAnoFunction(contexto, parametros, matricula);
	}
}
