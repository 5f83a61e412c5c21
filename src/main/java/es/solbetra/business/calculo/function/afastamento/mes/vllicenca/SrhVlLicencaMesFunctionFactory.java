/*
 * Collects parameters through chained comParametro calls, then creates licença-value functions for
 * single matriculas with them.
 */
package es.solbetra.business.calculo.function.afastamento.mes.vllicenca;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.Parametro;
import es.solbetra.business.calculo.function.util.Parametros;

public class SrhVlLicencaMesFunctionFactory {

	private Contexto contexto;
	private Parametros parametros = new Parametros();

	public SrhVlLicencaMesFunctionFactory(Contexto contexto) {
		this.contexto = contexto;
	}

	public SrhVlLicencaMesFunctionFactory comParametro(Parametro parametro) {
		parametros.add(parametro);
		return this;
	}

	/**
	 * Every instance receives this same Parametros object, so parameters added after this call
	 * also reach functions already created.
	 */
	public SrhVlLicencaMesFunction instanciar(MatriculaCalc matricula) {
		return new SrhVlLicencaMesFunction(contexto, parametros, matricula);
	}
}
