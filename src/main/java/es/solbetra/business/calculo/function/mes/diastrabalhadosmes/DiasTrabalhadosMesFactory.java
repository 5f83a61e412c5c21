/*
 * Builds SrhDiasTrabalhadosMesFunction for a set of enrolments from the shared context and the
 * signature's parameters.
 */
package es.solbetra.business.calculo.function.mes.diastrabalhadosmes;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.AssinaturaFunction;

import java.util.List;

public class DiasTrabalhadosMesFactory {

	private Contexto contexto;
	private AssinaturaFunction assinatura;

	public DiasTrabalhadosMesFactory(Contexto contexto, AssinaturaFunction assinatura) {
		this.contexto = contexto;
		this.assinatura = assinatura;
	}

	/**
	 * The three-argument constructor is used, so verbaFixa is false, and the narrower BigDecimal
	 * function type is returned.
	 */
	public SrhAbstractFunctionBigDecimal instanciar(List<MatriculaCalc> matriculas) {
		return new SrhDiasTrabalhadosMesFunction(contexto, assinatura.extrairParametros(), matriculas);
	}
}
