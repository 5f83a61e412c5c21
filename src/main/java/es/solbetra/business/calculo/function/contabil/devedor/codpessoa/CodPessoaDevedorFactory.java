/*
 * Builds the debtor variant of the accounting person-code function: mode DEVEDOR under the name
 * "CodPessoaDevedor", for the context and signature given at construction.
 */
package es.solbetra.business.calculo.function.contabil.devedor.codpessoa;

import es.solbetra.business.calculo.function.SrhAbstractFunction;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.AssinaturaFunction;

import java.util.List;
import es.solbetra.business.calculo.function.contabil.SrhCodPessoaContabilFunction;

public class CodPessoaDevedorFactory {

	private Contexto contexto;
	private AssinaturaFunction assinatura;

	public CodPessoaDevedorFactory(Contexto contexto, AssinaturaFunction assinatura) {
		this.contexto = contexto;
		this.assinatura = assinatura;
	}

	/**
	 * Parameters come from the signature on every call, so each instance gets its own Parametros.
	 */
	public SrhAbstractFunction instanciar(List<MatriculaCalc> matriculas) {
		return new SrhCodPessoaContabilFunction("CodPessoaDevedor", contexto, assinatura.extrairParametros(), matriculas, SrhCodPessoaContabilFunction.Modo.DEVEDOR);
	}
}
