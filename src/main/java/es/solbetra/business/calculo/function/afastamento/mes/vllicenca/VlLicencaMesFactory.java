/*
 * Creates one licença-value function per matricula and wraps them in a sum function named
 * VlLicencaMes. For several matriculas, the result is the sum of each one's prorated value.
 */
package es.solbetra.business.calculo.function.afastamento.mes.vllicenca;

import es.solbetra.business.calculo.function.SrhAbstractFunction;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.AssinaturaFunction;

import java.util.List;
import java.util.ArrayList;
import es.solbetra.business.calculo.function.afastamento.SrhSomaMatriculasFunction;

public class VlLicencaMesFactory {

	private Contexto contexto;
	private AssinaturaFunction assinatura;

	public VlLicencaMesFactory(Contexto contexto, AssinaturaFunction assinatura) {
		this.contexto = contexto;
		this.assinatura = assinatura;
	}

	public SrhAbstractFunction instanciar(List<MatriculaCalc> matriculas) {
		// Calculado em cada matrícula e somado.
		List<SrhVlLicencaMesFunction> funcoes = new ArrayList<SrhVlLicencaMesFunction>();
		for (MatriculaCalc matricula : matriculas) {
			// extrairParametros is called once per matricula, so each function gets the result of
			// its own call, while all share the same context.
			funcoes.add(new SrhVlLicencaMesFunction(contexto, assinatura.extrairParametros(), matricula));
		}
		return new SrhSomaMatriculasFunction("VlLicencaMes", contexto, funcoes);
	}
}
