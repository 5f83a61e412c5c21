/*
 * Creates the combination-type function, extracting its parameters from the signature as it does
 * so.
 */
package es.solbetra.business.calculo.function.matricula.tipocombinacaomatricula;

import es.solbetra.business.calculo.function.SrhAbstractFunction;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.AssinaturaFunction;

import java.util.List;

public class SrhTipoCombinacaoMatriculaFunctionFactory {
	public SrhAbstractFunction instanciar(List<MatriculaCalc> matriculas, Contexto contexto, AssinaturaFunction assinatura) {
		// The parameters are extracted once per call, so the returned function keeps them as they
		// were at this point.
		return new SrhTipoCombinacaoMatriculaFunction(contexto, assinatura.extrairParametros(), matriculas);
	}
}
