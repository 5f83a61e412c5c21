/*
 * Creates one SrhVlLicencaAnoFunction per registration and wraps them in a
 * SrhSomaMatriculasFunction named VlLicencaAno.
 */
package es.solbetra.business.calculo.function.afastamento.ano.vllicenca;

import es.solbetra.business.calculo.function.SrhAbstractFunction;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.AssinaturaFunction;

import java.util.List;
import java.util.ArrayList;
import es.solbetra.business.calculo.function.afastamento.SrhSomaMatriculasFunction;

public class VlLicencaAnoFactory {

	private Contexto contexto;
	private AssinaturaFunction assinatura;

	public VlLicencaAnoFactory(Contexto contexto, AssinaturaFunction assinatura) {
		this.contexto = contexto;
		this.assinatura = assinatura;
	}

	public SrhAbstractFunction instanciar(List<MatriculaCalc> matriculas) {
		// Calculado em cada matrícula e somado.
		List<SrhVlLicencaAnoFunction> funcoes = new ArrayList<SrhVlLicencaAnoFunction>();
		for (MatriculaCalc matricula : matriculas) {
			// extrairParametros runs once per registration, so each function holds the Parametros
			// from its own call.
			funcoes.add(new SrhVlLicencaAnoFunction(contexto, assinatura.extrairParametros(), matricula));
		}
		// With one registration, the sum function runs that function directly; an empty list gives
		// zero.
		return new SrhSomaMatriculasFunction("VlLicencaAno", contexto, funcoes);
	}
}
