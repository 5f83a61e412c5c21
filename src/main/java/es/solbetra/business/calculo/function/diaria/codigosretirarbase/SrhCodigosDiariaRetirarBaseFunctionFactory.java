/*
 * Builder for SrhCodigosDiariaRetirarBaseFunction: comParametro adds to one Parametros held by the
 * factory, and instanciar hands that same instance to every function it builds, so parameters
 * added later are also seen by functions already built.
 */
package es.solbetra.business.calculo.function.diaria.codigosretirarbase;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.Parametro;
import es.solbetra.business.calculo.function.util.Parametros;

import java.util.List;

public class SrhCodigosDiariaRetirarBaseFunctionFactory {

	private Contexto contexto;
	/**
	 * Created once per factory and shared by every function it instantiates.
	 */
	private Parametros parametros = new Parametros();

	public SrhCodigosDiariaRetirarBaseFunctionFactory(Contexto contexto) {
		this.contexto = contexto;
	}

	public SrhCodigosDiariaRetirarBaseFunctionFactory comParametro(Parametro parametro) {
		parametros.add(parametro);
		return this;
	}

	public SrhCodigosDiariaRetirarBaseFunction instanciar(List<MatriculaCalc> matriculas) {
		return new SrhCodigosDiariaRetirarBaseFunction(contexto, parametros, matriculas);
	}
}
