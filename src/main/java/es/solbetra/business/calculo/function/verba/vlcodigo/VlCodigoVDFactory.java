/*
 * Creates the VlCodigoVD function from the signature's parameters, sharing the selection logic
 * with SrhVlCodigoVDFunctionFactory.
 */
package es.solbetra.business.calculo.function.verba.vlcodigo;

import es.solbetra.business.calculo.function.SrhAbstractFunction;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.AssinaturaFunction;

import java.util.List;

public class VlCodigoVDFactory {

	private Contexto contexto;
	private AssinaturaFunction assinatura;

	public VlCodigoVDFactory(Contexto contexto, AssinaturaFunction assinatura) {
		this.contexto = contexto;
		this.assinatura = assinatura;
	}

	public SrhAbstractFunction instanciar(List<MatriculaCalc> matriculas) {
		// Parameters are extracted from the signature on every call, before the selection runs.
		return SrhVlCodigoVDFunctionSelecao.instanciar(contexto, assinatura.extrairParametros(), matriculas);
	}
}
