/*
 * Builds a new SrhCodPessoaFisicaFunction on every instanciar call, passing the stored context and
 * the parameters that the stored signature extracts at that moment.
 */
package es.solbetra.business.calculo.function.pessoa.pessoafisica;

import es.solbetra.business.calculo.function.SrhAbstractFunction;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.util.AssinaturaFunction;

public class CodPessoaFisicaFactory {

	private Contexto contexto;
	private AssinaturaFunction assinatura;

	public CodPessoaFisicaFactory(Contexto contexto, AssinaturaFunction assinatura) {
		this.contexto = contexto;
		this.assinatura = assinatura;
	}

	public SrhAbstractFunction instanciar() {
		return new SrhCodPessoaFisicaFunction(contexto, assinatura.extrairParametros());
	}
}
