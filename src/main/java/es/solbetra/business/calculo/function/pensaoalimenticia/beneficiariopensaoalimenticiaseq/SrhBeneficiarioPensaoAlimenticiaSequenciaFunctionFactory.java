/*
 * Builds a SrhBeneficiarioPensaoAlimenticiaSequenciaFunction. Parameters are added with
 * comParametro, which returns the factory so calls can be chained, and then instanciar creates the
 * function for a matrícula.
 */
package es.solbetra.business.calculo.function.pensaoalimenticia.beneficiariopensaoalimenticiaseq;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.Parametro;
import es.solbetra.business.calculo.function.util.Parametros;

public class SrhBeneficiarioPensaoAlimenticiaSequenciaFunctionFactory {

	private Contexto contexto;
	/**
	 * Starts empty. comParametro adds to it, and every instance created receives this same object.
	 */
	private Parametros parametros = new Parametros();

	public SrhBeneficiarioPensaoAlimenticiaSequenciaFunctionFactory(Contexto contexto) {
		this.contexto = contexto;
	}

	public SrhBeneficiarioPensaoAlimenticiaSequenciaFunctionFactory comParametro(Parametro parametro) {
		parametros.add(parametro);
		return this;
	}

	public SrhBeneficiarioPensaoAlimenticiaSequenciaFunction instanciar(MatriculaCalc matricula) {
		return new SrhBeneficiarioPensaoAlimenticiaSequenciaFunction(contexto, parametros, matricula);
	}
}
